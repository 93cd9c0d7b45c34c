/*
 * Builds a signed form-encoded recommendation request from a user's sex and name lengths, and
 * parses the server's reply into groups of WordInfo character entries that it hands to a store
 * built from the context. getRequest and parseWebZiKu share no state; a caller sends the request
 * from the first and passes the response text to the second. parseWebZiKu returns true only when
 * the reply's "ret" is "1" and every group parses.
 */
package oms.mmc.naming.modul;

import android.content.Context;

import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;

import oms.mmc.b.a;
import oms.mmc.b.g;
import oms.mmc.e.i;
import oms.mmc.naming.b.d;
import oms.mmc.naming.modul.DictionaryGuide.WordInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebZiKuParse
{
    public static HttpRequest getRequest(UserInfo info)
    {
        JSONObject jo = new JSONObject();
        String data = "";
        try
        {
            // The outgoing value is 0 when info.sex is 1 and 1 otherwise.
            jo.put("sex", info.sex == 1 ? 0 : 1);
            // Only lengths go out for the given name, while the surname goes out both as text and
            // as its length.
            jo.put("nametype", info.name.givenLimit.length);
            jo.put("surname", String.copyValueOf(info.name.familyName));
            jo.put("surnametype", info.name.familyName.length);
            // If any put fails, data stays the empty string and the request is still built and
            // signed.
            data = jo.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        data = a.a(data);
        // The signature is computed over the transformed data text joined with the app key, then
        // lower-cased; the same data string must be sent unchanged, or the two no longer
        // correspond.
        String sign = g.a("data=" + data + "&appKey=" + "YOUR_APP_KEY").toLowerCase();
        HttpRequest.Builder b = new HttpRequest.Builder("http://webapi.service.example/webapi/qmjm/v2/nameRecommend");
        // The Content-Type value for a form-encoded body in UTF-8.
        b.e = "application/x-www-form-urlencoded; charset=UTF-8";
        b.a("sign", sign);
        b.a("data", data);
        HttpRequest requrest = b.a();
        if (i.a)
        {
            String url = "http://webapi.service.example/webapi/qmjm/v2/nameRecommend" + "?data=" + data + "&sign=" + sign;
        }
        return requrest;
    }

    public static boolean parseWebZiKu(Context context, String result)
    {
        boolean res = false;

        ArrayList<ArrayList<WordInfo>> localDictList = new ArrayList<ArrayList<WordInfo>>();

        try
        {
            // Non-JSON input, a "ret" other than "1", or a missing "data" all lead to a false
            // return with nothing stored.
            JSONObject jsonObject = new JSONObject(result);
            // optString turns a numeric 1 into "1" as well, so either form is accepted.
            if (jsonObject.optString("ret").equals("1"))
            {
                // getString turns a non-string value into its JSON text, so "data" may be a string
                // containing the array or the array itself.
                String data = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONArray jsortcontent = jsonArray.getJSONArray(i);
                    if (jsortcontent != null)
                    {
                        ArrayList<WordInfo> wInfos = new ArrayList<WordInfo>();
                        for (int j = 0; j < jsortcontent.length(); j++)
                        {
                            WordInfo winfo = new WordInfo();
                            // Missing fields fall back to "" for optString and 0 for optInt, so an
                            // incomplete entry is still added.
                            JSONObject jobject = jsortcontent.getJSONObject(j);

                            winfo.jianTi.zi = jobject.optString("jianti");
                            winfo.jianTi.biHua = jobject.optInt("bihua");

                            winfo.pinYin = jobject.optString("pinyin");
                            winfo.shengwu = jobject.optString("shengmu");
                            winfo.yunwu = jobject.optString("yunmu");
                            winfo.yindiao = jobject.optInt("yindiao");

                            winfo.wuXing = jobject.optString("wuxing");
                            wInfos.add(winfo);
                        }
                        localDictList.add(wInfos);
                    }
                }

                // Runs only after the whole reply parsed; a JSONException in any group skips this,
                // so a partial list is never stored.
                d webzi = new d(context);
                webzi.a(localDictList);
                res = true;
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return res;
    }
}
