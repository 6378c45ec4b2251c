/*
 * Fetches cloud backup storage credentials from the server for one storage type.
 * fetchBackupSettings builds the request from BackupServiceSettings and runs it with fetch(). If
 * the request does not succeed it throws IOException; otherwise it returns the StorageConfig that
 * handleResponse fills with access key, secret key, bucket and endpoint. The request identifier
 * combines the stored tag code with the storage type.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.utils;

import android.content.Context;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.request.GetRequest;
import com.fenvilix.common.InhanceHttpV2.settings.ResponseParser;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.StorageConfig;

import java.io.IOException;

import lombok.SneakyThrows;

/**
 * Get Server settings object
 * 
 */
public final class GetBackupStorageSystemInformation extends GetRequest
{
  private StateStore stateStore;
  /**
   * Created empty in the constructor; its fields stay null until handleResponse parses a response.
   */
  private StorageConfig serverSettings;
  private StorageType storageType;

  /**
   * Get Server settings Request object constructor
   * 
   * @param context
   */
  private GetBackupStorageSystemInformation(Context context, ConnectionDetails details, StorageType type)
  {
    super(details);
    storageType = type;
    stateStore = new PrefsStateStore(context);
    serviceName = "getBackupStorageSystemInformation";
    serverSettings = new StorageConfig();
    setContentType("application/xml");
  }

  @Override
  public String getIdentifier()
  {
    // For example, a tag code "T1" with type AWS gives "T1/AWS". The enum's default toString
    // supplies the constant's name.
    return stateStore.getTagCode() + "/" + storageType;
  }

  @Override
  public void handleResponse(String response)
  {
    ResponseParser parser = new ResponseParser(response);
    serverSettings.accessKey = parser.getValue("access_token");
    serverSettings.secretKey = parser.getValue("secret_token");
    serverSettings.bucket = parser.getValue("bucket_name");
    serverSettings.endpoint = parser.getValue("endpoint");
  }

  /**
   * Fetch request and block
   * @throws IOException 
   */
  @SneakyThrows
  public static StorageConfig fetchBackupSettings(Context context, StorageType type)
  {
    // Create the request object and submit it.
    StateStore stateStore = new PrefsStateStore(context);
    BackupServiceSettings settings = new BackupServiceSettings(context);
    GetBackupStorageSystemInformation request = new GetBackupStorageSystemInformation(context, settings, type);
    request.fetch();
    // If request fails then abort.
    if (!request.isSuccess())
    {
      // @SneakyThrows lets this checked IOException propagate even though the method declares no
      // throws clause.
      throw new IOException("Failed to get server settings");
    }
    
    return request.serverSettings;
  }

  public enum StorageType
  {
    AWS, GOOGLE_DRIVE
  }
}
