/*
 * Builds zip archives from a file, a directory tree or several sources, and extracts them again,
 * with an optional password that encrypts each file's bytes inside its entry. Every zip overload
 * opens a FileOutputStream wrapped in a CRC32 CheckedOutputStream and a ZipOutputStream, hands it
 * to the recursive zip(ZipOutputStream, File, String, String), and closes it in finally. Every
 * unzip overload wraps the archive in a ZipInputStream and hands it to unzip(ZipInputStream, File,
 * String). An encrypted entry holds an 8-byte random salt followed by ciphertext, and unzip reads
 * that salt back first, so both sides must use the same password, algorithm and iteration count.
 */
package oms.mmc.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * 压缩
 *
 */
public class ZipUtil {

    /**
     * The same name drives key derivation and the cipher on both the zip and unzip side; changing
     * it makes previously encrypted archives unreadable.
     */
    private static final String ALGORITHM = "PBEWithMD5AndDES";
    /**
     * Chunk size for plain copies in both directions; the encrypted paths read in 64-byte chunks
     * instead.
     */
    static final int BUFFER = 16384;//16K

    /**
     * 压缩源目录zip
     *
     * @param path     zip压缩包路径
     * @param filePath 文件源路径
     */
    public static void zip(String path, String filePath, String pwd) throws Exception {
        // A null or empty pwd yields plain entries, because the worker checks the password with
        // Util.isEmpty before encrypting.
        zip(path, new File(filePath), pwd);
    }

    /**
     * 压缩源目录zip
     *
     * @param path     zip压缩包路径
     * @param filePath 文件源路径
     */
    public static void zip(String path, String filePath) throws Exception {
        zip(path, new File(filePath), null);
    }

    /**
     * 压缩源目录zip,支持加密
     *
     * @param path     zip压缩包路径
     * @param sourFile 文件源路径
     */
    public static void zip(String path, File sourFile, String pwd) throws Exception {
        // The target file is created or truncated; closing zos in finally also closes cos and out
        // beneath it.
        FileOutputStream out = new FileOutputStream(path);
        CheckedOutputStream cos = new CheckedOutputStream(out, new CRC32());
        ZipOutputStream zos = new ZipOutputStream(cos);
        try {
            // An empty basedir makes the source's own name the top level, e.g. a directory "docs"
            // yields "docs/" and "docs/a.txt".
            zip(zos, sourFile, "", pwd);
        } finally {
            zos.close();
        }
    }

    /**
     * 压缩源目录zip
     *
     * @param path     zip压缩包路径
     * @param sourFile 文件源路径
     */
    public static void zip(File path, File sourFile) throws Exception {
        FileOutputStream out = new FileOutputStream(path);
        CheckedOutputStream cos = new CheckedOutputStream(out, new CRC32());
        ZipOutputStream zos = new ZipOutputStream(cos);
        try {
            zip(zos, sourFile, "", null);
        } finally {
            zos.close();
        }
    }

    /**
     * 压缩源目录zip
     *
     * @param path     zip压缩包路径
     * @param sourFile 文件源路径
     */
    public static void zip(File path, File sourFile, String pwd) throws Exception {
        FileOutputStream out = new FileOutputStream(path);
        CheckedOutputStream cos = new CheckedOutputStream(out, new CRC32());
        ZipOutputStream zos = new ZipOutputStream(cos);
        try {
            zip(zos, sourFile, "", pwd);
        } finally {
            zos.close();
        }
    }

    /**
     * 压缩指定目录下的所有文件压缩
     *
     * @param path       压缩包的名字或路径
     * @param password   压缩密码
     * @param sourceFile 需要压缩的文件或文件夹
     */
    public static void zip(String path, String password, File... sourceFile) throws Exception {
        // Unlike the other overloads, this one creates missing parent directories before opening
        // the archive.
        File zipFile = new File(path);
        File parentFile = zipFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(zipFile);
        CheckedOutputStream cos = new CheckedOutputStream(out, new CRC32());
        ZipOutputStream zos = new ZipOutputStream(cos);
        try {
            // Each source is added at the archive root, so two sources with the same name give a
            // duplicate entry name, which ZipOutputStream rejects with a ZipException.
            for (File f : sourceFile) {
                zip(zos, f, "", password);
            }
        } finally {
            zos.close();
        }
    }

    /**
     * 压缩文件
     *
     * @param zos      ZipOutputStream
     * @param sourFile 需要压缩的文件或文件夹
     * @param basedir  压缩的相对路径
     */
    public static void zip(ZipOutputStream zos, File sourFile, String basedir, String password) throws Exception {
        if (!sourFile.isDirectory()) {
            // Joins with exactly one '/', e.g. basedir "docs" or "docs/" plus "a.txt" both give
            // "docs/a.txt".
            String path = Util.isEmpty(basedir)
                    ? sourFile.getName()
                    : (basedir.charAt(basedir.length() - 1) == '/'
                    ? basedir + sourFile.getName()
                    : basedir + "/" + sourFile.getName());
            ZipEntry zipEntry = new ZipEntry(path);
            // putNextEntry closes the previous entry, so everything written until the next call
            // belongs to this file.
            zos.putNextEntry(zipEntry);
            FileInputStream in = new FileInputStream(sourFile);
            try {
                if (Util.isEmpty(password)) {//暂不加密
                    int count;
                    byte data[] = new byte[BUFFER];
                    while ((count = in.read(data)) != -1) {
                        zos.write(data, 0, count);
                    }
                    in.close();
                    // Returning skips the encryption block; the finally clause still runs.
                    return;
                }
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray());
                SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
                // A fresh salt per file makes equal files encrypt differently; it is written ahead
                // of the ciphertext because unzip reads the first 8 bytes of the entry as salt.
                byte[] salt = new byte[8];
                SecureRandom random = new SecureRandom();
                random.nextBytes(salt);
                // The iteration count of 100 must match the value used in unzip.
                PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 100);
                Cipher cipher = Cipher.getInstance(ALGORITHM);
                cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec);
                zos.write(salt);
                byte[] input = new byte[64];
                int read;
                while ((read = in.read(input)) != -1) {
                    // update can return null while less than a cipher block is buffered, hence the
                    // null check.
                    byte[] output = cipher.update(input, 0, read);
                    if (output != null) zos.write(output);
                }
                // doFinal pads the last block; with DES's 8-byte blocks, a 100-byte file becomes
                // 104 bytes of ciphertext, so the entry holds 112 bytes with the salt.
                byte[] output = cipher.doFinal();
                if (output != null) zos.write(output);
                in.close();
                zos.flush();
            } finally {
                in.close();
            }
        } else {
            String dirName;
            if (Util.isEmpty(basedir)) {
                dirName = sourFile.getName() + "/";
            } else {
                dirName = (basedir.charAt(basedir.length() - 1) == '/'
                        ? basedir
                        : basedir + "/") + sourFile.getName() + "/";
            }
            // Children are written in the order listFiles returns them.
            File[] files = sourFile.listFiles();
            // The trailing '/' marks a directory entry for ZipEntry.isDirectory, and it is written
            // before the children, so unzip can create the folder before their files.
            zos.putNextEntry(new ZipEntry(dirName));
            for (File file : files) {
                // Passing dirName as basedir nests each child under its parent's path.
                zip(zos, file, dirName, password);
            }
        }
    }

    /**
     * 解压到指定目录
     *
     * @param zipPath 压缩包的名字或路径
     * @param descDir 指定的路径
     */
    public static void unzip(String zipPath, String descDir) throws Exception {
        // The ZipInputStream opened here is closed by the worker.
        unzip(new ZipInputStream(new FileInputStream(zipPath)), new File(descDir), null);
    }

    /**
     * 解压到指定目录，支持加密
     *
     * @param zipPath 压缩包的名字或路径
     * @param descDir 指定的路径
     */
    public static void unzip(String zipPath, String descDir, String password) throws Exception {
        unzip(new ZipInputStream(new FileInputStream(zipPath)), new File(descDir), password);
    }

    /**
     * 解压到指定目录
     *
     * @param zipPath 压缩包的名字或路径
     * @param descDir 指定的路径
     */
    public static void unzip(File zipPath, File descDir) throws Exception {
        unzip(new ZipInputStream(new FileInputStream(zipPath)), descDir, null);
    }

    /**
     * 解压到指定目录，支持加密
     *
     * @param zipPath 压缩包的名字或路径
     * @param descDir 指定的路径
     */
    public static void unzip(File zipPath, File descDir, String password) throws Exception {
        unzip(new ZipInputStream(new FileInputStream(zipPath)), descDir, password);
    }

    /**
     * 解压到指定目录，支持加密
     *
     * @param zipPath 压缩包的名字或路径
     * @param descDir 指定的路径
     */
    public static void unzip(File zipPath, String descDir, String password) throws Exception {
        unzip(new ZipInputStream(new FileInputStream(zipPath)), new File(descDir), password);
    }

    /**
     * 解压到指定目录，支持加密
     *
     * @param in      ZipInputStream
     * @param descDir 指定的路径
     */
    public static void unzip(ZipInputStream in, File descDir, String password) throws Exception {
        // Shared by every unzip overload; creates descDir with its parents, then handles entries
        // in archive order.
        int count;
        if (!descDir.exists()) {
            descDir.mkdirs();
        }
        ZipEntry zipEntry;
        FileOutputStream out = null;
        try {
            while ((zipEntry = in.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {// 处理目录
                    String zipEntryName = zipEntry.getName();
                    // Drops the trailing '/', e.g. "docs/img/" becomes "docs/img"; mkdir creates
                    // only that last level, so the parent's own entry must come earlier, as the
                    // zip side guarantees.
                    String name = zipEntryName.substring(0, zipEntryName.length() - 1);
                    new File(descDir, name).mkdir();
                    continue;
                }
                // 处理文件
                File f = new File(descDir, zipEntry.getName());
                // 跳过指向解压目录之外的条目
                if (!f.getCanonicalPath().startsWith(descDir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // The parent directory must already exist, which holds when directory entries
                // precede their files.
                f.createNewFile();
                // out keeps the current entry's stream so finally can close it if writing is
                // interrupted.
                out = new FileOutputStream(f);
                // A null, empty or whitespace-only password copies the entry's bytes unchanged.
                if (password == null || password.trim().equals("")) {// 暂不解密
                    byte[] bytes = new byte[BUFFER];
                    // read returns -1 at the end of the current entry, not the end of the archive.
                    while ((count = in.read(bytes)) != -1) {
                        out.write(bytes, 0, count);
                    }
                    out.close();
                    continue;
                }
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray());
                SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
                byte[] salt = new byte[8];
                int off = 0;
                // Loops because one read may return fewer than 8 bytes.
                while (off < salt.length && (count = in.read(salt, off, salt.length - off)) != -1) {
                    off += count;
                }
                PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 100);
                Cipher cipher = Cipher.getInstance(ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
                byte[] input = new byte[64];
                int read;
                while ((read = in.read(input)) != -1) {
                    byte[] output = cipher.update(input, 0, read);
                    if (output != null) out.write(output);
                }
                // doFinal checks and strips the padding; a wrong password usually fails here with
                // a BadPaddingException, which the second catch rethrows.
                byte[] output = cipher.doFinal();
                if (output != null) out.write(output);
                out.flush();
                out.close();
            }
            in.close();
        } catch (IOException e) {
            // Both handlers print the stack trace and rethrow, so callers still see the failure.
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Runs on every exit path, closing the archive and the most recent output stream.
            in.close();
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }
}
