/*
 * Runs the Jetifier processor once from the command line: it builds a processor from the library's
 * default mapping config, then transforms the one archive named by the first argument into the
 * path named by the second.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites a pre-AndroidX library (aar or jar) to the AndroidX names with the served jetifier-processor.
 * usage: java -cp <jetifier jars> tools/Jetify.java IN OUT
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // Both arguments are required: with fewer than two, indexing args throws
        // ArrayIndexOutOfBoundsException here, after the processor is built but before any
        // transform runs.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
