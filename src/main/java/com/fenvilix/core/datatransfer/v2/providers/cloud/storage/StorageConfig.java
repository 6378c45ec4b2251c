package com.fenvilix.core.datatransfer.v2.providers.cloud.storage;

/**
 * Container class for storing cloud storage account properties.
 */

final public class StorageConfig {

    ////////////////////////////////////////////////////////////////////////////

    public String accessKey;
    /**
     * Used together with accessKey to build the credentials in AwsCloudProvider.initialize.
     */
    public String secretKey;
    /**
     * Every upload, download and listing runs against this single bucket.
     */
    public String bucket;

    ////////////////////////////////////////////////////////////////////////////

} // end class StorageConfig
