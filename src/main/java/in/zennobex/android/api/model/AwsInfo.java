/*
 * Serializable holder for S3 bucket names, base folders, a pool id and their regions, carried
 * inside SearchResourcesResponse.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class AwsInfo implements Serializable {

    public String bucketS3BaseFolder;
    public String bucketNameS3;
    public String congnitoPoolId;
    public String customerProfileBaseFolder;
    public String regionPoolId;
    public String regionS3Bucket;
}
