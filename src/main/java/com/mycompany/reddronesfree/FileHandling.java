package com.mycompany.reddronesfree;

import android.content.Context;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FileHandling {
    
    /**
     * Reads a value from the app's internal storage.
     *
     * @param FieldName - name of the internal storage file holding the value
     *
     */
     
         protected static String IntStor_Str(String FieldName, android.content.Context context) {
        String Value_Str = GetStringInternalStorage(FieldName, context);
        // A missing file and an unreadable file both end up as "0", so callers can always parse a
        // number.
        if (Value_Str.equals("")) {Value_Str = "0";} // Sets a "" to 0.
        return Value_Str;
    }

    public static String GetStringInternalStorage(String FileName, android.content.Context context) {
        String IntStorageStr = "";
        try  { IntStorageStr = GetStrInternalStorage(FileName, context);    }
        catch (IOException e) {}
        return IntStorageStr;
    }

    public static String GetStrInternalStorage(String FILENAME, android.content.Context context) throws IOException {
        String content = "";
        try{
            FileInputStream fis = context.openFileInput(FILENAME);
            // The buffer is sized to the whole file and filled however many reads it takes. An
            // empty file gives a zero-length buffer and nothing is read.
            byte[] input = new byte[fis.available()];
            new DataInputStream(fis).readFully(input);
            fis.close();
            // The bytes are decoded with the platform default charset.
            content += new String(input);
        } catch (Exception e) {}
        return content;
    }
}
