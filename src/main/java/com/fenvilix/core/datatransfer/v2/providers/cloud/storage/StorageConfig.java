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
    /**
     * An S3-compatible server to use instead of Amazon's, reached with path-style access; null
     * when the settings name none.
     */
    public String endpoint;

    ////////////////////////////////////////////////////////////////////////////

} // end class StorageConfig
