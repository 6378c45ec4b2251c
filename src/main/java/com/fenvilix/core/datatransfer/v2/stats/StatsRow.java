/*
 * A single title and value pair that StatsAdapter shows as one row.
 */
package com.fenvilix.core.datatransfer.v2.stats;

public final class StatsRow {

	String title;
	String value;
	
	public StatsRow(String title, String value){
		this.title = title;
		this.value = value;			
	}
	
	
}
