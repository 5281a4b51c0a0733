/*
 * Reads bundled assets: it lists PNG names in an assets folder, checks for a file or image name,
 * decodes bitmaps and parses JSON files into model lists with Gson. Every JSON loader goes through
 * getJson, which joins the asset's lines into one string. Read failures are printed and turned
 * into a fallback value instead of being thrown: null, an empty string, an empty result or false,
 * depending on the method. The methods share no state; the last two loaders and the random cover
 * picker take their context from MyApplication instead of a parameter.
 */
package com.rallarex.peltavik.tool;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.model.CountryCodeModel;
import com.rallarex.peltavik.model.CoverModel;
import com.rallarex.peltavik.model.TemplateModulesModel;
import com.rallarex.peltavik.model.WisdomModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AssetsTool
{
    /**
     * 获取一个assets文件夹下所有png图片的文件名（不包含扩展名）
     */
    public static List<String> getImgNameList(Context context, String fileName){
        // Lists the entries of the given assets folder and keeps only those ending in .png, with
        // every ".png" removed, so icon.png becomes icon; a failed listing returns null, while a
        // folder without PNGs gives an empty list.
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(fileName);
            List<String> mImgContents = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].endsWith(".png")) {
                    String imgName = files[i].replace(".png", "");
                    mImgContents.add(imgName);
                }
            }
            return mImgContents;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns imgName with ".png" removed only when the folder holds an entry with exactly that
     * name, extension included; otherwise, or when listing fails, it returns an empty string.
     */
    public static String getImgName(Context context, String fileName,String imgName){
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        String itemImgName = "";
        try {
            files = assetManager.list(fileName);
            if (files != null){
                for (String file : files) {
                    if (file.equals(imgName)) {
                        itemImgName = file.replace(".png", "");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return itemImgName;
    }

    /**
     * 获取assets下的图片
     */
    public static Bitmap getAssetsBitmap(Context context, String imgPath) {
        // Opens the asset at a path relative to the assets root and decodes it; the stream is
        // closed after decoding, whatever the decode produced.
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    //读取json
    public static List<CountryCodeModel> getCountryCodeData(Context context) {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose, so Gson builds CountryCodeModel items instead of maps.
        String json = getJson(context,"json/CountryCode.json");
        Gson gson = new Gson();
        List<CountryCodeModel> mList = gson.fromJson(json, new TypeToken<List<CountryCodeModel>>() {
        }.getType());
        return mList;
    }

    public static List<WisdomModel> getWisdomData(Context context) {
        String json = getJson(context,"json/FamousData.json");
        Gson gson = new Gson();
        List<WisdomModel> mList = gson.fromJson(json, new TypeToken<List<WisdomModel>>() {
        }.getType());
        return mList;
    }

    public static List<TemplateModulesModel> getTemplateModulesData() {
        // Takes the context from MyApplication, so callers pass none.
        String json = getJson(MyApplication.getContext(),"json/template_modules.json");
        Gson gson = new Gson();
        List<TemplateModulesModel> mList = gson.fromJson(json, new TypeToken<List<TemplateModulesModel>>(){}.getType());
        return mList;
    }

    public static List<CoverModel> getBookCoverData() {
        String json = getJson(MyApplication.getContext(),"json/BookCover.json");
        Gson gson = new Gson();
        List<CoverModel> mList = gson.fromJson(json, new TypeToken<List<CoverModel>>(){}.getType());
        return mList;
    }

    public static String getRandomBookCoverName() {
        // Parses BookCover.json again on each call, joins the image-name lists of all cover groups
        // into one list and picks one entry uniformly at random; nextInt needs a positive bound,
        // so at least one name must exist across the groups.
        String json = getJson(MyApplication.getContext(),"json/BookCover.json");
        Gson gson = new Gson();
        List<CoverModel> mList = gson.fromJson(json, new TypeToken<List<CoverModel>>(){}.getType());
        List<String> mCoverList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mCoverList.addAll(mList.get(i).getImgLists());
        }
        String coverName = mCoverList.get(new Random().nextInt(mCoverList.size()));
        return coverName;
    }

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        // Lines are appended with no separator, which keeps JSON meaning intact;
        // try-with-resources closes the reader and the asset stream under it, and if the file
        // can't be opened the printed error leaves an empty string as the result.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static boolean getAssetsFileExists(Context context, String fileName){
        AssetManager assetManager = context.getAssets();
        InputStream isStream = null;
        boolean isExistence = false;
        try {
            // Existence is tested by opening: a successful open sets true and closes the stream at
            // once, while the IOException from a missing path leaves false.
            isStream = assetManager.open(fileName);
            if (isStream != null){
                isExistence = true;
                isStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isExistence;
    }
}
