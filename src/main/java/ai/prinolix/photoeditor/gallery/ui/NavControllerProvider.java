/*
 * Groups three unrelated static helpers: looking up a NavController from a view, reading a Reader
 * fully into a String, and building a Compose path over a new android.graphics.Path.
 */
package ai.prinolix.photoeditor.gallery.ui;

import android.graphics.Path;
import android.view.View;

import java.io.Reader;
import java.io.StringWriter;

public final class NavControllerProvider {
    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final androidx.navigation.NavController findNavController(View view) {
        return androidx.navigation.Navigation.findNavController(view);
    }

    public static final String readAll(Reader reader) {
        try {
            StringWriter buffer = new StringWriter();
            char[] chunk = new char[8192];
            // Loops until read returns -1 at end of stream.
            for (int count = reader.read(chunk); count >= 0; count = reader.read(chunk)) {
                buffer.write(chunk, 0, count);
            }
            return buffer.toString();
        } catch (Throwable error) {
            // rethrow itself always throws, so the outer throw is never reached and a checked
            // IOException escapes without a throws clause.
            throw rethrow(error);
        }
    }

    public static final androidx.compose.ui.graphics.Path createComposePath() {
        return new androidx.compose.ui.graphics.AndroidPath(new Path());
    }
}
