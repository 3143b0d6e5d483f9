// Stand-in for CameraX's ImageProxy: one camera frame, made from its luminance (Y) bytes.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class ImageProxy implements ImageInfo, AutoCloseable {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final Image image;
    public boolean closed;

    /** luminance holds width * height bytes, row after row. */
    public ImageProxy(byte[] luminance, int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        ByteBuffer buffer = ByteBuffer.wrap(luminance);
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() {
                return width;
            }

            public int getPixelStride() {
                return 1;
            }

            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
        // One Y8 plane and timestamp 0; CameraX analysis frames are YUV_420_888 with three planes
        // and real timestamps.
        image = new Image() {
            public int getFormat() {
                return ImageFormat.Y8;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public long getTimestamp() {
                return 0L;
            }

            public int getTransform() {
                return 0;
            }

            public int getScalingMode() {
                return 0;
            }

            public Image.Plane[] getPlanes() {
                return new Image.Plane[]{plane};
            }

            public void close() {
                closed = true;
            }
        };
    }

    public Image getImage() {
        return closed ? null : image;
    }

    public ImageInfo getImageInfo() {
        return this;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void close() {
        closed = true;
    }
}
