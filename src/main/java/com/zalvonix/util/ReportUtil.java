/*
 * Serializes the report bean to JSON and compresses it with Snappy. It returns a two-part Base64
 * string joined by a slash: first the Md5.md5to32 value of the compressed bytes followed by the
 * bean's timestamp, then the compressed bytes with each byte shifted. On IOException it returns an
 * empty string.
 */
package com.zalvonix.util;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.jiechic.library.android.snappy.Snappy;
import com.proj.change.model.ReportUtilInfoBean;

import java.io.IOException;

public final class ReportUtil {
    private ReportUtil(){}


    public static String compressData(ReportUtilInfoBean infoBean){
        String res = "";
        try {
            byte[] compress = Snappy.compress(JSONObject.toJSONString(infoBean));
            int lengthold = compress.length;
            byte[] datas = new byte[lengthold];
            for(int i=0;i<lengthold;i++){
                // The cast keeps only the low 8 bits, so a byte of 120 plus 16 gives 136, which is
                // stored as -120. The digest in the next step is taken over the unshifted bytes.
                datas[i] = (byte) (compress[i] + 16);
            }

            String pret = Base64.encodeToString((Md5.md5to32(compress) + infoBean.getTimestamp()).getBytes(),Base64.NO_WRAP);

            String suft = Base64.encodeToString(datas,Base64.NO_WRAP);

            res = pret+"/"+suft;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

}
