/*
 * Holds the current transfer session's state and settings, persisting each one through
 * SessionStore into shared preferences. Typed objects are stored as JSON keyed by their class's
 * simple name, so the store keeps only one value per type, while strings and ints use fixed keys.
 * Every getter reads again from the store, so separate Session instances see the same values.
 * reset wipes everything, then writes back State.None and port -1.
 */
package com.fenvilix.core.datatransfer.v2.session;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;

import java.io.Serializable;

public class Session {
	
	/**
	 * The flag is true only for Start, Transferring and Reconnecting, and it is read through
	 * getCancelDialog.
	 */
	public enum State implements Serializable {
		None(false),
		Start(true),
		Transferring(true),
		Reconnecting(true),
		Error(false),
		Cancelled(false),
		Complete(false),
		Closed(false);
		
		private final boolean cancelDialog;
		
		private State(boolean cancelDialog){
			this.cancelDialog = cancelDialog;
		}
		
		public final boolean getCancelDialog(){
			return this.cancelDialog;
		}
	}
	
	private SessionStore store;
	
	/**
	 * SequenceContext must already be registered in ServiceContainer, because the store is built
	 * from it.
	 */
	public Session(){	
		this.store = new SessionStore(ServiceContainer.getInstance().get(SequenceContext.class));
	}

	public final State getState(){	
		// Returns null when no state has been stored since the last clear.
		return this.store.getObject(State.class);
	}

	public final void setState(State state){	
		this.store.putObject(state);
	}

	/**
	 * TransferStatsRecorder reads the source and destinationDevice fields of this value.
	 */
	public final RouteMessage getSelection(){	
		return this.store.getObject(RouteMessage.class);
	}

	public final void setSelection(RouteMessage selection){	
		this.store.putObject(selection);
	}

	public final String getIpAddress(){ 
		return this.store.getString("IP_ADDRESS"); 
	}
	
	public final void setIpAddress(String ipAddress){ 
		this.store.putString("IP_ADDRESS", ipAddress);
	}

	public final int getPort(){ 
		// Returns -1 when no port is stored, which is the same value reset writes.
		return this.store.getInt("PORT"); 
	}
	
	public final void setPort(int port){ 
		this.store.putInt("PORT", port); 
	}

	public final String getPassword(){ 
		return this.store.getString("PASSWORD"); 
	}
	
	public final void setPassword(String password){
		this.store.putString("PASSWORD", password);
	}

	public final TransferMode getTransferMode(){	
		return this.store.getObject(TransferMode.class);	
	}
	
	public final void setTransferMode(TransferMode transferMode){	
		this.store.putObject(transferMode);	
	}

	public final TransferType getTransferType(){	
		return this.store.getObject(TransferType.class);	
	}
	
	public final void setTransferType(TransferType transferType){	
		this.store.putObject(transferType);	
	}

	public final ContentManifest getOptions(){	
		return this.store.getObject(ContentManifest.class);	
	}
	
	public final void setOptions(ContentManifest options){	
		this.store.putObject(options);	
	}

	public final VersionMessage getContentSettings(){	
		return this.store.getObject(VersionMessage.class);	
	}
	
	public final void setContentSettings(VersionMessage contentSettings){	
		this.store.putObject(contentSettings);	
	}
	
	public final TransferStats getTransferProgress(){	
		return this.store.getObject(TransferStats.class);	
	}
	
	public final void setTransferProgress(TransferStats transferProgress){	
		this.store.putObject(transferProgress);	
	}

	public final String getRestoreDeviceIdentifier(){ 
		return this.store.getString("RESTORE_DEVICE_IDENTIFIER"); 
	}
	
	public final void setRestoreDeviceIdentifier(String deviceIdentifier){ 
		this.store.putString("RESTORE_DEVICE_IDENTIFIER", deviceIdentifier); 
	}
	
	/**
	 * After clear, object and string getters return null until they are set again, while state and
	 * port get their defaults here.
	 */
	public final synchronized void reset(){
		
		this.store.clear();
		
		this.setState(State.None);
		this.setPort(-1);
		
	}



}
