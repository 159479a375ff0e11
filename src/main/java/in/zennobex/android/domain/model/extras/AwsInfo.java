/*
 * Serializable holder of bucket, region, pool and folder strings for cloud storage, all exposed as
 * public fields.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;

public class AwsInfo implements Serializable {
    public String bucketNameS3;
    public String regionS3Bucket;
    public String congnitoPoolId;
    public String bucketS3BaseFolder;
    public String regionPoolId;
    public String customerProfileBaseFolder;
}
