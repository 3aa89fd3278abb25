/*
 * JUnit tests for ABZipUnzip that zip a folder or a single file, list an archive, read list items,
 * unzip, and check failure returns. A TemporaryFolder rule gives each test a fresh root that is
 * deleted afterwards. read and write use UTF-8, and write creates missing parent folders.
 * ABGetListItem reads the list left by the latest ABListZip, so each item check follows a listing
 * of the same archive.
 */
package com.AB.ABZipUnzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ABZipUnzipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ABZipUnzip zip = new ABZipUnzip();

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    private static File write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void zipsAFolderListsAndUnzipsIt() throws Exception {
        File in = tmp.newFolder("in");
        File a = write(new File(in, "a.txt"), "alpha alpha alpha alpha");
        write(new File(in, "sub/b.txt"), "beta");
        String archive = new File(tmp.getRoot(), "in.zip").getPath();

        assertTrue(zip.ABZipDirectory(in.getPath(), archive));
        // Two entries for two files, because the sub folder adds no entry of its own.
        assertEquals(2, zip.ABListZip(archive));
        for (int i = 0; i < 2; i++) {
            ABZipUnzip.ABZipContent item = zip.ABGetListItem(i);
            // Entry names are relative to the zipped folder, so sub/b.txt resolves to
            // in/sub/b.txt.
            File original = new File(in, item.getName());
            assertTrue(item.getName(), original.isFile());
            // getSize is the uncompressed length, for example 23 bytes for the four-word a.txt.
            assertEquals(original.length(), (long) item.getSize());
            assertTrue(item.getCompressedSize() > 0);
        }

        File out = new File(tmp.getRoot(), "out");
        // out does not exist yet, so unzipping must create it and sub inside it.
        assertTrue(zip.ABUnzip(archive, out.getPath()));
        assertEquals(read(a), read(new File(out, "a.txt")));
        assertEquals("beta", read(new File(out, "sub/b.txt")));

        // A trailing separator must give the same relative names as the plain path.
        assertTrue(zip.ABZipDirectory(in.getPath() + File.separator, archive));
        assertEquals(2, zip.ABListZip(archive));
        assertTrue(new File(in, zip.ABGetListItem(0).getName()).isFile());
        assertTrue(new File(in, zip.ABGetListItem(1).getName()).isFile());
    }

    @Test
    public void zipsOneFileFromAFolderWithItsSeparator() throws Exception {
        File in = tmp.newFolder("in");
        write(new File(in, "a.txt"), "alpha");
        String archive = new File(tmp.getRoot(), "a.zip").getPath();

        assertTrue(zip.ABZipfile(in.getPath() + File.separator, "a.txt", archive));
        assertEquals(1, zip.ABListZip(archive));
        assertEquals("a.txt", zip.ABGetListItem(0).getName());
        // 5 bytes, the length of alpha.
        assertEquals(5L, (long) zip.ABGetListItem(0).getSize());
    }

    @Test
    public void rejectsNoNameNoZipAndEntriesOutsideTheFolder() throws Exception {
        assertFalse(zip.ABUnzip("", tmp.getRoot().getPath()));
        // The target zip already exists and is empty, and a missing source folder still gives
        // false.
        assertFalse(zip.ABZipDirectory(new File(tmp.getRoot(), "missing").getPath(), tmp.newFile("m.zip").getPath()));
        // A file that is not an archive lists as -1.
        assertEquals(-1, zip.ABListZip(write(tmp.newFile("plain.txt"), "not a zip").getPath()));

        File archive = tmp.newFile("slip.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            // ../evil.txt would resolve to the temp root, one level above dest.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write(1);
            out.putNextEntry(new ZipEntry("ok.txt"));
            out.write(2);
        }
        File dest = new File(tmp.getRoot(), "dest");
        // Unzip still reports true: the escaping entry is not written, while ok.txt is.
        assertTrue(zip.ABUnzip(archive.getPath(), dest.getPath()));
        assertTrue(new File(dest, "ok.txt").isFile());
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }
}
