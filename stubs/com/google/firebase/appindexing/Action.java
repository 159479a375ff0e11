// Stand-in for com.google.firebase.appindexing.Action (firebase-appindexing is not served): the
// user action the product pages report, built with Action.Builder.
package com.google.firebase.appindexing;

import com.google.firebase.appindexing.internal.zzc;

public interface Action {

    class Builder {
        public static final String COMMENT_ACTION = "CommentAction";

        private final String actionType;
        private String objectName;
        private String objectUrl;
        private boolean upload = true;

        public Builder(String actionType) {
            this.actionType = actionType;
        }

        public Builder setObject(String name, String url) {
            this.objectName = name;
            this.objectUrl = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadataBuilder) {
            this.upload = metadataBuilder.upload;
            return this;
        }

        /** Returns the library's action implementation type, which the app's code names. */
        public zzc build() {
            return new zzc(actionType, objectName, objectUrl, upload);
        }
    }

    interface Metadata {
        class Builder {
            boolean upload = true;

            public Builder setUpload(boolean upload) {
                this.upload = upload;
                return this;
            }
        }
    }
}
