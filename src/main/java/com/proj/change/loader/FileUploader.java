/*
 * Uploads a local image to object storage in two stages: first it fetches upload credentials from
 * the server, then on a new thread it builds or refreshes an OSS client with them and puts the
 * file. The credential bean, the client and the caller's listener are instance fields shared by
 * both stages, so the auth fetch must finish before any upload starts. Results reach the caller
 * only through the listener: the public file address on success, or an error code and message on
 * failure.
 */
package com.proj.change.loader;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.UploadAuthBean;
import com.proj.change.model.base.InBody;

import java.io.IOException;
import java.util.List;

//上传文件到oss
public class FileUploader {

    /**
     * Set by each uploadImage call and read from the auth and upload callbacks; a second call on
     * the same instance replaces it for any upload still in progress.
     */
    private UpLoadListener upLoadListener;
    private static final String IMAGE_TYPE = "image";

    private static final String FILE_TYPE = "file";

    /**
     * 获取uploadauth信息
     * @param context
     * @param path
     * @param fileType
     */
    private void getUploadAuth(Context context,String path,String fileType){
        // Upload starts only after auth arrives. A null body, an empty preload or an empty bean
        // list is reported to the listener as a failure.
        UploadAuthLoader loader = new UploadAuthLoader();
        loader.getUploadAuth(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (body!=null){
                    if (!StringUtil.isEmpty(body.getPreload())){
                        if (!StringUtil.isEmpty(body.getPreload())){
                            // The preload text is parsed as a JSON array, and only its first
                            // element is kept as the credentials for this upload.
                            List<UploadAuthBean> beans = JSONObject.parseArray(body.getPreload(),UploadAuthBean.class);
                            if (!ListUtil.isEmpty(beans)){
                                uploadAuthBean = beans.get(0);
                                switch (fileType){
                                    case IMAGE_TYPE:
                                        // The upload runs on its own thread because
                                        // uploadImageFile blocks until the put has finished.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadImageFile(context,path);
                                            }
                                        }).start();
                                        break;
                                    case FILE_TYPE:
                                        break;
                                }
                                // Returning here skips the failure report below, which runs only
                                // when no usable bean was parsed.
                                return;
                            }
                        }
                    }
                }
                if (upLoadListener!=null){
                    upLoadListener.onFailure(null,"upload auth empty");
                }
            }

            @Override
            public void failed(String stateCode, String desc) {
                if (upLoadListener!=null){
                    upLoadListener.onFailure(stateCode,desc);
                }
            }
        });
    }

    /**
     * Credentials and target details from the latest auth response; this is written before the
     * upload thread starts and is read by getOss and uploadImageFile.
     */
    private UploadAuthBean uploadAuthBean;

    /**
     * Storage endpoint, which a JVM system property can override; otherwise the default given here
     * is used.
     */
    private String endpoint = System.getProperty("change.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");

    private OSS oss;

    /**
     * 对象验证，初始化oss
     * @param context
     * @return
     */
    private OSS getOss(Context context){
        // The client is built once per instance; later uploads give it the credentials from their
        // own auth.
        if (oss==null){

            OSSCredentialProvider credentialProvider =  new OSSStsTokenCredentialProvider
                    (uploadAuthBean.getAccessKeyId(), uploadAuthBean.getAccessKeySecret()
                    , uploadAuthBean.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            // Both timeouts are 15 * 1000 = 15000 ms; at most 5 requests run at once, and a failed
            // request is retried up to 2 times.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            oss =  new OSSClient(context, endpoint, credentialProvider, conf);
        } else {
            oss.updateCredentialProvider(new OSSStsTokenCredentialProvider
                    (uploadAuthBean.getAccessKeyId(), uploadAuthBean.getAccessKeySecret()
                    , uploadAuthBean.getSecurityToken()));
        }
        return oss;
    }

    /**
     * Callback through which upload results reach the caller; the state code passed to onFailure
     * may be null when the failure carries no server error code.
     */
    public interface UpLoadListener{
        void onSuccess(String url);

        void onFailure(String stateCode,String desc);
    }

    /**
     * 上传图片
     * @param context
     * @param path
     * @param upLoadListener
     */
    public  void uploadImage(final Context context, final String path, UpLoadListener upLoadListener){
        // Only records the listener and starts the auth request; the upload happens later on
        // another thread, so this method returns before any result exists.
        this.upLoadListener = upLoadListener;
        getUploadAuth(context,path,IMAGE_TYPE);
    }
    /**
     * 上传图片
     * @param context
     */
    private void uploadImageFile(final Context context, String path){
        getOss(context);
        // The object key is the server-given file name with the current millisecond time appended,
        // e.g. name img_ at time 123456 gives key img_123456, so repeated uploads get distinct
        // keys.
        PutObjectRequest put = new PutObjectRequest(uploadAuthBean.getOssBucket(), uploadAuthBean.getFileName()+ System.currentTimeMillis(), path);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpeg");
        try {
            // If the file cannot be read for its MD5, the stack trace is printed and the put goes
            // ahead without that header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(path));
        }catch (IOException e){
            e.printStackTrace();
        }
        metadata.addUserMetadata("x-oss-meta-name1", "value1");
        put.setMetadata(metadata);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                if (upLoadListener!=null){
                    // The address returned is the server's base URL followed by the object key,
                    // e.g. base b/ and key img_123456 give b/img_123456.
                    upLoadListener.onSuccess(uploadAuthBean.getBaseUrl()+request.getObjectKey());
                }
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A client-side error is reported with the service error code when a service
                // exception is also present, and with null otherwise.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    if (upLoadListener!=null){
                        upLoadListener.onFailure(serviceException != null ? serviceException.getErrorCode() : null,clientExcepion.getMessage());
                    }

                }
                // A service error is logged and also reported, with its raw response message as
                // the description.
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    if (upLoadListener!=null){
                        upLoadListener.onFailure(serviceException.getErrorCode(),serviceException.getRawMessage());
                    }
                }
            }
        });
        // Blocks the calling thread, here the one started in the auth callback, until the put has
        // either succeeded or failed.
        task.waitUntilFinished();
    }
}
