package com.cyvano.vpn.module.openvpn.api.extension;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import kotlin.text.Charsets;

import com.cyvano.log.AppLogger;

public final class StringExtensionsKt {

    /**
     * Deletes the file found at the given path. Failures are logged.
     */
    public static final void deleteFile(final String path) {
        try {

            final Path filePath = Paths.get(path);

            // A missing file is not an error. Any other failure is logged and swallowed, so
            // callers never see it.
            Files.deleteIfExists(filePath);

        } catch (final Exception e) {

            AppLogger.INSTANCE.error(e);
        }
    }

    /**
     * Writes the content to the file found at the given path.
     *
     * @param filePath
     * @throws IOException
     */
    public static final void writeFile(final String content, final String filePath) throws IOException {
        // Truncates any existing file. Try-with-resources closes the stream even if the write
        // throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {

            // Get the texts as bytes
            final byte[] contentBytes = content.getBytes(Charsets.UTF_8);

            fileOutputStream.write(contentBytes);
        }
    }
}
