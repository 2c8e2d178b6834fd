// Stand-in for the app's base Application class from its support library.
package app;

import android.app.Application;

public class ApplicationBase extends Application {
}
