/*
 * Static helpers for reading text from assets and streams, converting between JSON strings, String
 * maps and Bundles, and doing a blocking HTTP GET. Most failures are swallowed and become empty
 * strings or null, so callers cannot tell an error from empty content. The asset readers open a
 * stream, pass it to readAll or readLine, and always close it through closeHanlde.
 */
package com.drasano;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
    public static final String TAG = "Utility";
    /**
     * Throws NumberFormatException for null or non-numeric text such as "12a".
     */
    public static int parseInt(String i){
        return Integer.parseInt(i);
    }
    /**
     * Its get never returns null: a missing key yields "" or the given default.
     */
    public static class StringMap{
        public HashMap<String,String> attributes;
        public StringMap(){
            attributes = new HashMap<String, String>();
        }
        public String get(String key){
            return get(key,"");
        }
        public String get(String key,String def){
            String v = attributes.get(key);
            return v!=null?v:def;
        }
    }
    /**
     * A class that cannot be found prints a stack trace and gives false; it does not throw.
     */
    public static boolean isClassExist(String clsName){
        Class cls = null;
        try {
            cls = Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls!=null;
    }
    public static String readFromAssets(Context ctx, String path){
        InputStream in = null;
        try {
            in = ctx.getAssets().open(path);
            // The finally block closes the stream before this value is returned. On an
            // IOException, such as a missing asset, the method falls through to "".
            return readAll(in);
        } catch (IOException e) {
        }finally {
            closeHanlde(in);
        }
        return "";
    }
    /**
     * Only the first line of the asset is returned, and an empty asset gives null from readLine
     * rather than "".
     */
    public static String readLineFromAssets(Context ctx, String path){
        InputStream in = null;
        try {
            in = ctx.getAssets().open(path);
            return readLine(in);
        } catch (IOException e) {
        }finally {
            closeHanlde(in);
        }
        return "";
    }
    public static String readAll(InputStream in){
        StringBuffer buf = new StringBuffer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String strLine ;
        try {
            // Line breaks are dropped, so lines "a" and "b" come back as "ab". A read error
            // partway through returns what was read so far, and the caller's stream is left open.
            while( (strLine = reader.readLine()) != null){
                buf.append(strLine);
            }
        } catch (IOException e) {
        }
        return buf.toString();
    }
    public static String readLine(InputStream in){
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(in);
            br = new BufferedReader(isr);
            return br.readLine();
        } catch (IOException e) {
        } finally{
            // Closing these readers also closes the caller's stream.
            closeHanlde(isr);
            closeHanlde(br);
        }
        return "";
    }
    private static void closeHanlde(Closeable close){
        try {
            if(close != null){
                close.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for null or empty input and for malformed JSON. Every value is turned into a
     * string with toString, so {"n":3,"o":{"x":1}} gives "3" and "{\"x\":1}".
     */
    public static Map<String,String> getStringMapWithJSONString(String json){
        Map<String,String> map = null;

        if(json != null && json.length()>0){
            map = new HashMap<String, String>();
            try {
                JSONObject js = new JSONObject(json);
                Iterator<String> iter = js.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    map.put(key, js.get(key).toString());
                }
            } catch (JSONException e) {
                map = null;
            }
        }
        return map;
    }

    /**
     * Only String, Integer, Double, Boolean and JSONObject values are copied; other types such as
     * Long or Float are skipped silently. A failed put is logged for that key and the loop goes
     * on, so src may end up partly filled.
     */
    public static void setJSONObjectWithBundle(JSONObject src, Bundle values){
        if(values==null || values.isEmpty())
            return;

        Set<String> set = values.keySet();
        for(String key : set){
            Object obj = values.get(key);
            try {
                if(obj instanceof String){
                    src.put(key,obj);
                }else if(obj instanceof Integer){
                    src.put(key,((Integer)obj).intValue());
                }
                else if(obj instanceof Double){
                    src.put(key,((Double)obj).doubleValue());
                }
                else if(obj instanceof Boolean){
                    src.put(key,((Boolean)obj).booleanValue());
                }
                else if(obj instanceof JSONObject){
                    src.put(key,obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the top-level String, Integer, Boolean and Double fields into values when values is
     * non-null; any other type is only logged. Returns the parsed object, or null for null or
     * empty jstr; malformed JSON throws before the Bundle is touched.
     */
    public static JSONObject setBundleWithJSONString(Bundle values,String jstr) throws JSONException {
        JSONObject v = null;
        if(jstr != null && !jstr.isEmpty()){
            v = new JSONObject(jstr);
            if(values!=null){
                Iterator<String> iter = v.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object obj = v.get(key);
                    if(obj instanceof String){
                        values.putString(key,(String)obj);
                    }else if(obj instanceof Integer){
                        values.putInt(key,(Integer)obj);
                    }
                    else if(obj instanceof Boolean){
                        values.putBoolean(key,(Boolean)obj);
                    }
                    else if(obj instanceof Double){
                        values.putDouble(key,(Double)obj);
                    }
                    else{
                        Log.v(TAG,"other type:"+obj.toString());
                    }
                }
            }
        }
        return v;
    }

    /**
     * A blocking GET on the calling thread that returns the body with "\n" after each line, so
     * lines "ok" and "1" give "ok\n1\n". Any URL or I/O error gives "".
     */
    public static String httpGet(String address){
        try {
            URL url = new URL(address);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = rd.readLine()) != null) {
                result.append(line);
                result.append("\n");
            }
            rd.close();
            return result.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
