// Build step: rewrites an old support-library archive (vlayout's classes.jar) to androidx with jetifier-processor.
// Usage: java -cp <jetifier-processor and its dependencies> build/Jetify.java IN OUT
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Passes jetifier's bundled default config to createProcessor3; the positional flags and
        // the trailing null are handed over as they stand.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // Rewrites the one archive named by the first argument into the path named by the second;
        // with fewer than two arguments the array access throws before any work starts.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
