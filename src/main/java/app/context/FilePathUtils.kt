package app.context

import android.text.TextUtils

import java.io.File

// Replaces the grandparent directory of the file at [path] with [newSegment].
fun replaceAncestorSegment(path: String?, newSegment: String): String? =
  if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(newSegment)) {
    // Example: "/a/b/c/d.txt" with "x" gives "/a/x/c/d.txt".
    File(requireNotNull(path)).let { file ->
      File(
          /* parent = */ file.parentFile.parentFile.parentFile,
          /* child = */ "$newSegment${File.separator}${file.parentFile.name}${File.separator}${file.name}"
      ).absolutePath
    }
  } else {
    // A null or empty path, or an empty segment, returns the path unchanged.
    path
  }
