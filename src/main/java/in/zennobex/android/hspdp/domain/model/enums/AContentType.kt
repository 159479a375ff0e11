/*
 * Lists three content kinds: image, video and GIF.
 */
package `in`.zennobex.android.hspdp.domain.model.enums

enum class AContentType{
    IMAGE_CONTENT, VIDEO_CONTENT, GIF_CONTENT
}
