/*
 * Wraps body HTML in a page whose style caps image and video width; a null content renders as the
 * text "null".
 */
package com.fentaro.jxb.util

object WebUtils {
  fun getHtml(content: String?): String {
    return "<head>" +
        "<style>img {max-width: 100%;}video {max-width: 100%;}.mobel-video {width: 100%;}</style>" +
        "</head>" +
        "<body>$content</body>"
  }
}
