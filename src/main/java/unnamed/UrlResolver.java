package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/** Resolves a reference URL against a base URL. */
public final class UrlResolver {

  /**
   * Resolves {@code referenceUriString} against {@code baseUriString} and parses the result into a
   * {@link Uri}.
   *
   * @param baseUriString The base uri string to resolve against. {@code null} is treated as an
   *     empty string.
   */
  public static Uri resolveUri(String baseUriString, String referenceUriString) {
    String resolvedUriString = resolveUrl(baseUriString, referenceUriString);
    return Uri.parse(resolvedUriString);
  }

  /**
   * Resolves {@code referenceUrl} against {@code base}. Handles {@code referenceUrl} in the
   * following forms:
   *
   * <ol>
   *   <li>With a scheme (e.g. "http://host/path"): used as it is, with dot segments removed.
   *   <li>Fragment (e.g "#fragment") or empty: appended to {@code base} without its fragment.
   *   <li>Query (e.g "?key=value"): appended to {@code base} without its query and fragment.
   *   <li>Scheme-relative (e.g "//host/path"): appended to the scheme of {@code base}.
   *   <li>Absolute path (e.g. "/a/b/c"): appended to the scheme and authority of {@code base}.
   *   <li>Relative path (e.g. "a/b"): replaces the last segment of the path of {@code base}.
   * </ol>
   *
   * @param base The base URL.
   * @param referenceUrl The reference URL to resolve against the given {@code base}.
   * @return The resolved URL.
   */
  public static String resolveUrl(String base, String referenceUrl) {
    StringBuilder resolvedUrl = new StringBuilder();

    if (base == null) {
      base = "";
    }
    if (referenceUrl == null) {
      referenceUrl = "";
    }

    int[] referenceUriComponents = splitComponents(referenceUrl);
    // Index 0 holds the scheme end; -1 means the reference has no scheme.
    boolean referenceAbsoluteUri = referenceUriComponents[0] != -1;
    if (referenceAbsoluteUri) {
      // The reference has a scheme, so use it as is.
      resolvedUrl.append(referenceUrl);
      removeDotSegments(
              resolvedUrl, referenceUriComponents[1], referenceUriComponents[2]);
      return resolvedUrl.toString();
    }

    int[] baseUriComponents = splitComponents(base);
    // if the reference is a fragment (or empty), keep the base without its fragment
    if (referenceUriComponents[3] == 0) {
      return resolvedUrl.append(base, 0, baseUriComponents[3]).append(referenceUrl).toString();
    }
    // if the reference is a query, keep the base without its query and fragment
    if (referenceUriComponents[2] == 0) {
      return resolvedUrl.append(base, 0, baseUriComponents[2]).append(referenceUrl).toString();
    }
    if (referenceUriComponents[1] != 0) {
      // scheme-relative reference: only the scheme of the base is kept
      int baseLimit = baseUriComponents[0] + 1;
      return removeDotSegments(
          resolvedUrl.append(base, 0, baseLimit).append(referenceUrl),
          referenceUriComponents[1] + baseLimit, baseLimit + referenceUriComponents[2]);
    }
    // With no scheme or authority, the path starts at 0. The reference is non-empty here, because
    // an empty one returned above.
    if (referenceUrl.charAt(referenceUriComponents[1]) == '/') {
      // absolute-path reference
      return removeDotSegments(
          resolvedUrl.append(base, 0, baseUriComponents[1]).append(referenceUrl),
          baseUriComponents[1], baseUriComponents[1] + referenceUriComponents[2]);
    }
    // When the scheme end plus 2 is before the path start, "//" was followed by at least one
    // authority character.
    if (baseUriComponents[0] + 2 < baseUriComponents[1]
        && baseUriComponents[1] == baseUriComponents[2]) {
      // Base has an authority and an empty path: "scheme://authority"
      return removeDotSegments(
          resolvedUrl
              .append(base, 0, baseUriComponents[1])
              .append('/')
              .append(referenceUrl),
          baseUriComponents[1],
          baseUriComponents[1] + referenceUriComponents[2] + 1);
    }
    // in case there is no '/' in the path of the base, the path must still be retained
    int pathOffset = base.lastIndexOf('/', baseUriComponents[2] - 1);
    pathOffset = pathOffset == -1 ? baseUriComponents[1] : pathOffset + 1;
    return removeDotSegments(
        resolvedUrl.append(base, 0, pathOffset).append(referenceUrl),
        baseUriComponents[1], pathOffset + referenceUriComponents[2]);
  }

  /**
   * Returns the scheme end (-1 if there is none, also for an empty url), path start, query start
   * and fragment start of {@code url}.
   */
  public static int[] splitComponents(String url) {
    int[] components = new int[4];
    if (TextUtils.isEmpty(url)) {
      components[0] = -1;
      return components;
    }
    int fragmentStart = url.indexOf('#');
    int pathEnd = fragmentStart == -1 ? url.length() : fragmentStart;
    int queryStart = url.indexOf('?');
    queryStart = queryStart == -1 || queryStart > pathEnd ? pathEnd : queryStart;
    int pathStart = url.indexOf('/');
    pathStart = pathStart == -1 || pathStart > queryStart ? queryStart : pathStart;

    int schemeEnd = url.indexOf(':');
    // A ':' after the first '/' or '?' is part of the path or query, so "a/b:c" has no scheme.
    schemeEnd = schemeEnd > pathStart ? -1 : schemeEnd;
    boolean hasAuthority =
        schemeEnd + 2 < queryStart
            && url.charAt(schemeEnd + 1) == '/'
            && url.charAt(schemeEnd + 2) == '/';
    if (hasAuthority) {
      int authorityEndIndex = url.indexOf('/', schemeEnd + 3);
      pathStart = authorityEndIndex == -1 || authorityEndIndex > queryStart ? queryStart : authorityEndIndex;
    } else {
      // Without an authority, the path starts right after the colon, or at 0 when there is no
      // scheme.
      pathStart = schemeEnd + 1;
    }

    components[0] = schemeEnd;
    components[1] = pathStart;
    components[2] = queryStart;
    components[3] = pathEnd;
    return components;
  }

  /**
   * Normalize path to remove dot segments.
   *
   * @param uriBuilder {@code [StringBuilder]} that contain the uri to modify
   * @param pathOffset index of the beginning of the path in {@code uriBuilder}
   * @param queryOffset index of the beginning of the query in {@code uriBuilder}
   * @return Resolved uri.
   */
  public static String removeDotSegments(StringBuilder uriBuilder, int pathOffset, int queryOffset) {
    if (pathOffset >= queryOffset) {
      return uriBuilder.toString();
    }
    if (uriBuilder.charAt(pathOffset) == '/') {
      pathOffset++;
    }

    int index = pathOffset;
    int segmentStart = index;
    int segmentEnd;
    while (index <= queryOffset) {
      // three possible positions : end of segment, end of sequence, end of path
      if (index == queryOffset) {
        segmentEnd = index;
      } else if (uriBuilder.charAt(index) != '/') {
        index++;
        continue;
      } else {
        segmentEnd = index + 1;
      }

      if (index == segmentStart + 1 && uriBuilder.charAt(segmentStart) == '.') {
        // Case "./", ignore segment
        uriBuilder.delete(segmentStart, segmentEnd);
        queryOffset -= (segmentEnd - segmentStart);
        index = segmentStart;
      } else if (index == segmentStart + 2
          && uriBuilder.charAt(segmentStart) == '.'
          && uriBuilder.charAt(segmentStart + 1) == '.') {
        // Case "../", remove last segment
        index = uriBuilder.lastIndexOf("/", segmentStart - 2) + 1;
        // ".." never deletes before pathOffset, so extra leading ".." segments are dropped instead
        // of reaching into the authority.
        int offset = index > pathOffset ? index : pathOffset;
        uriBuilder.delete(offset, segmentEnd);
        queryOffset -= (segmentEnd - offset);
      } else {
        index++;
      }
      segmentStart = index;
    }
    return uriBuilder.toString();
  }
}
