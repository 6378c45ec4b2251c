package standin.camera;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Stands in for the phone's camera with a QR scanner on it. What it sees is the image file the
 * setting camera.image (a system property) names; it decodes the QR code in it with ZXing and hands
 * the text on the main thread to its listener, as a scan would. Each new text is handed on once.
 */
public final class QrCamera
{
    public interface Listener
    {
        void onScan(String text);
    }

    private volatile Thread scanner;

    public void start(final Listener listener)
    {
        final Handler main = new Handler(Looper.getMainLooper());
        scanner = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String last = null;
                while (scanner == Thread.currentThread()) {
                    final String text = decode(new File(System.getProperty("camera.image", "camera.png")));
                    if (text != null && !text.equals(last)) {
                        last = text;
                        final Thread self = Thread.currentThread();
                        main.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (scanner == self) {
                                    listener.onScan(text);
                                }
                            }
                        });
                    }
                    try {
                        Thread.sleep(300);
                    }
                    catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "camera");
        scanner.setDaemon(true);
        scanner.start();
    }

    public void stop()
    {
        scanner = null;
    }

    /** @return the QR code's text, or null when the image holds none */
    public static String decode(File image)
    {
        try {
            final BufferedImage picture = ImageIO.read(image);
            final int width = picture.getWidth();
            final int height = picture.getHeight();
            final int[] pixels = picture.getRGB(0, 0, width, height, null, 0, width);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        }
        catch (Exception e) {
            return null;
        }
    }
}
