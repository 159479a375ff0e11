/*
 * Lazily builds and caches one S3 TransferUtility for the process, chaining a Cognito credentials
 * provider into an S3 client and then into the utility. Each static stage is created only when its
 * cache is still null, so the first successful call fixes the pool id and regions used. Later
 * calls reuse the cached objects. The AwsInfo passed in is kept in a static field, which getRegion
 * reads to pick the bucket region.
 */
package in.zennobex.android.util;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import in.zennobex.android.domain.model.extras.AwsInfo;
import in.zennobex.android.application.HsApplication;

public class AmazonS3Util
{
    private static CognitoCachingCredentialsProvider sCredProvider;
    private static AmazonS3Client sS3Client;
    private static TransferUtility sTransferUtility;
    private static AwsInfo  awsInformation;

    /**
     * Returns null when no AwsInfo was stored or it has no bucket region; otherwise it maps the
     * region name to a Region.
     */
    public static Region getRegion(){
        return awsInformation != null ? awsInformation.regionS3Bucket != null
                ? Region.getRegion(Regions.fromName(awsInformation.regionS3Bucket))
                : null : null;
    }
    /**
     * Gets an instance of the TransferUtility which is constructed using the
     * given Context
     *
     * @param context
     * @param awsInfo AwsInfo model containing all constants
     * @return a TransferUtility instance
     */
    public static TransferUtility getTransferUtility(Context context, AwsInfo awsInfo)
    {
        // Replaced on every call, even when the utility is already cached, so getRegion reflects
        // the latest AwsInfo while the existing client keeps the region it was given at creation.
        awsInformation=awsInfo;
        if (sTransferUtility == null)
        {
            Context appContext = context.getApplicationContext();
            if (sS3Client == null)
            {
                Context appContextS3 = appContext.getApplicationContext();
                if (sCredProvider == null)
                {
                    String COGNITO_IDENTITY_POOL_ID = HsApplication.getInstance().keysProvider.getCognitoPoolId();
                    Context appContextCred = appContextS3.getApplicationContext();

                    String congnitoPoolId = awsInformation != null ? awsInformation.congnitoPoolId != null
                            ? awsInformation.congnitoPoolId : null : null;
                    // The pool id from the keys provider is the default; a non-null congnitoPoolId
                    // in the AwsInfo overrides it.
                    if (congnitoPoolId != null){
                        COGNITO_IDENTITY_POOL_ID = awsInformation != null ? awsInformation.congnitoPoolId != null
                                ? awsInformation.congnitoPoolId : null : null;
                    }

                    Regions regionPoolId = awsInformation != null ? awsInformation.regionPoolId != null
                            ? Regions.fromName(awsInformation.regionPoolId) : null : null;
                    // Uses the AwsInfo pool region when one is given; with no AwsInfo or no
                    // regionPoolId it falls back to US_EAST_1.
                    Regions region =regionPoolId != null ? awsInformation != null ? awsInformation.regionPoolId != null
                            ? Regions.fromName(awsInformation.regionPoolId) : Regions.US_EAST_1 : Regions.US_EAST_1 : Regions.US_EAST_1;
                    sCredProvider = new CognitoCachingCredentialsProvider(appContextCred, COGNITO_IDENTITY_POOL_ID, region);
                }
                sS3Client = new AmazonS3Client(sCredProvider);
            }

            // The bucket region from getRegion wins; without one, the client uses AP_SOUTH_1.
            sS3Client.setRegion(getRegion()!= null ? getRegion() :  Region.getRegion(Regions.AP_SOUTH_1));

            sTransferUtility = new TransferUtility(sS3Client, context.getApplicationContext());
        }

        return sTransferUtility;
    }
}
