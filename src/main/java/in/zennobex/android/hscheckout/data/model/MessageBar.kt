/*
 * Holds a message bar to show the user and converts it to and from the domain MessageBar2 response
 * type. fromResponse copies a response field by field into a new MessageBar, and toBaseResponse
 * builds a response back from the current values. Parcelable is written by hand: writeToParcel and
 * MessageBarCreator read and write the same twelve fields in one fixed order, because the parcel
 * holds no field names.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.domain.response.base.MessageBar2 as MessageBarResponse

data class MessageBar(
        val actionLink: String? = null,
        val isCriticalMessage: Boolean = false,
        var messageType: String? = null,
        val displayTime: String? = null,
        val alertMessage: String? = null,
        val messageDisplayTime: String? = null,
        val actionText: String? = null,
        val code: String? = null,
        var message: String? = null,
        val redirectLink: String? = null,
        var actionTextRight: String? = null,
        var actionLinkRight: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBar> = MessageBarCreator()

        /**
         * Arguments go by position, so they must stay in the order of the MessageBar constructor
         * parameters.
         */
        @JvmStatic
        fun fromResponse(message: MessageBarResponse): MessageBar {
            return MessageBar(
                    message.actionLink,
                    message.isCriticalMessage,
                    message.messageType,
                    message.displayTime,
                    message.alertMessage,
                    message.messageDisplayTime,
                    message.actionText,
                    message.code,
                    message.message,
                    message.redirectLink,
                    message.actionTextRight,
                    message.actionLinkRight
            )
        }
    }

    /**
     * Changes this instance in place, so every holder of the same object sees the new message
     * type.
     */
    fun markAsError() {
        messageType = "ERROR"
    }

    fun toBaseResponse(): MessageBarResponse {
        // The response parameter between redirectLink and actionTextRight keeps its default value
        return MessageBarResponse(
                actionLink,
                isCriticalMessage,
                messageType,
                displayTime,
                alertMessage,
                messageDisplayTime,
                actionText,
                code,
                message,
                redirectLink,
                actionTextRight = actionTextRight,
                actionLinkRight = actionLinkRight
        )
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionLink)
        // The flag is stored as 1 or 0 and read back in createFromParcel as readInt() != 0.
        out.writeInt(if (isCriticalMessage) 1 else 0)
        out.writeString(messageType)
        out.writeString(displayTime)
        out.writeString(alertMessage)
        out.writeString(messageDisplayTime)
        out.writeString(actionText)
        out.writeString(code)
        out.writeString(message)
        out.writeString(redirectLink)
        out.writeString(actionTextRight)
        out.writeString(actionLinkRight)
    }

    class MessageBarCreator : Parcelable.Creator<MessageBar> {
        override fun createFromParcel(parcel: Parcel): MessageBar {
            // Reads must follow the exact order of writeToParcel; since eleven of the fields are
            // strings, swapping two readString calls would swap those values without any error.
            return MessageBar(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<MessageBar?> {
            return arrayOfNulls(size)
        }
    }
}
