/*
 * Extracts each entry of the zip at zipPath under dir, making folders as needed and overwriting
 * files of the same name.
 */
package lib.module.ui.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a zip file into a folder. */
public final class ZipUtils {

    public static void unzip(String zipPath, String dir) throws IOException {
        File root = new File(dir);
        // Canonical paths resolve ".." and links, so the check below compares real locations.
        String rootPath = root.getCanonicalPath();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(root, entry.getName());
                String filePath = file.getCanonicalPath();
                // An entry that resolves outside dir, such as "../x", stops the unzip with an
                // IOException; entries already written stay on disk.
                if (!filePath.equals(rootPath) && !filePath.startsWith(rootPath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here as well, since an entry may come before its
                // folder's own entry or have none.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
    }
}
