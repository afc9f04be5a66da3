package com.lantetix.shanghu.base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base of the business classes: keeps small values (such as the login's random) in files in the
 * app's own folder, where no other app reads or replaces them.
 */
public class BaseBiz {

    /** The context the business class was made with (LoginBiz sets it). */
    protected static Context context;

    private static File file(String name) {
        return new File(context.getFilesDir(), name);
    }

    /** Writes the value under the name; a value that cannot be written is left as it was. */
    public static void fileCardBean(String name, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The value written under the name, or null when there is none. */
    public static Object readObjFromSDCard(String name) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(name)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
