/*
 * A final class with no fields or methods, so it adds no behavior.
 */
package com.fenvilix.core.datatransfer;

public final class DataTransferUtils {

}
