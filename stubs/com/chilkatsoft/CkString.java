package com.chilkatsoft;

/**
 * Stand-in for Chilkat's CkString: holds one text.
 */
public class CkString
{
    public long swigCPtr;
    String text = "";
}
