/*
 * Prepares an empty file with a given folder and name, creating any missing folders and removing
 * an old file first.
 */
package com.lib.app.core.util.file;

import java.io.File;
import java.io.IOException;

/**
 * File creation helpers.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Creates the folder if needed and an empty file in it, replacing an older file of that name.
     *
     * @param dirPath  folder path, with or without a trailing slash
     * @param fileName name of the file
     * @return the file; it may not exist when the storage cannot be written
     */
    public static File getNewFile(String dirPath, String fileName) {
        // File normalises a trailing slash, so "/a/b/" and "/a/b" with "x.jpg" both give
        // /a/b/x.jpg.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            if (file.exists()) {
                // Deleting first is what makes the file empty, because createNewFile leaves an
                // existing file untouched and returns false.
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
