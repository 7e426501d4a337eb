// Stand-in for the Android Image Cropper library: only the result type that callers read.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    /**
     * Holds only uri and error; the library's result carries more.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
