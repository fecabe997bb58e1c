/*
 * Reads file metadata and performs atomic moves through java.nio.file. readMetadata inspects a
 * path without following symlinks and maps its attributes into FileMetadata, with zero timestamps
 * turned into null by fileTimeToLongOrNull. atomicMove renames with replacement and maps library
 * exceptions to IOException types. Both methods pass every Throwable to rethrow, so checked
 * exceptions escape without a throws clause.
 */
package filesystem;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystem {
    /**
     * Returns epoch milliseconds, or null when the time is exactly zero, so a zero timestamp
     * counts as absent. For example, 0 gives null and 1500 gives 1500.
     */
    public static Long fileTimeToLongOrNull(FileTime fileTime) {
        long millis = fileTime.toMillis();
        if (millis == 0) {
            return null;
        }
        return millis;
    }

    @Override
    public final FileMetadata readMetadata(FileSystemPath path) {
        try {
            BasicFileAttributes attributes;
            Path symlinkTarget;
            Intrinsics.checkNotNullParameter(path, "path");
            Path nioPath = path.toNioPath();
            try {
                // NOFOLLOW_LINKS makes a symlink report its own attributes, which is what lets
                // isSymbolicLink be true below.
                attributes = Files.readAttributes(nioPath, (Class<BasicFileAttributes>) BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException e) {
                // Any FileSystemException, including NoSuchFileException for a missing path, gives
                // the caller null instead of an exception.
                return null;
            }
            if (attributes.isSymbolicLink()) {
                symlinkTarget = Files.readSymbolicLink(nioPath);
            } else {
                symlinkTarget = null;
            }
            boolean isRegularFile = attributes.isRegularFile();
            boolean isDirectory = attributes.isDirectory();
            // The size is always supplied, and each time is null when its attribute is null or
            // zero.
            return new FileMetadata(isRegularFile, isDirectory, symlinkTarget != null ? FileSystemPath.Companion.get(symlinkTarget.toString(), false) : null, Long.valueOf(attributes.size()), attributes.creationTime() != null ? fileTimeToLongOrNull(attributes.creationTime()) : null, attributes.lastModifiedTime() != null ? fileTimeToLongOrNull(attributes.lastModifiedTime()) : null, attributes.lastAccessTime() != null ? fileTimeToLongOrNull(attributes.lastAccessTime()) : null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void atomicMove(FileSystemPath source, FileSystemPath target) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(target, "target");
            try {
                // REPLACE_EXISTING lets the move overwrite an existing target, and ATOMIC_MOVE
                // requires the rename to happen as a single step.
                Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // A missing source surfaces as FileNotFoundException and keeps the library's
                // message.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                throw new IOException("atomic move not supported");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
