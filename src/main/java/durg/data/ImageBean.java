/*
 * Pairs a Bitmap with a path string, both set once in the constructor and read back through the
 * two getters; neither value is checked or copied.
 */
package durg.data;

import android.graphics.Bitmap;

public class ImageBean {

    Bitmap bmp;
    String path;

    public ImageBean(final Bitmap bmp, final String path)
    {
        this.bmp=bmp;
        this.path=path;

    }

    public Bitmap getBmp()
    {
        return bmp;
    }

    public String getPath()
    {
        return path;
    }

}
