// Rewrites an AAR or jar built on the old support library to androidx with jetifier's default map.
// Usage (tools/android-prep.sh): java -cp <jetifier-processor and its deps> Jetify.java <in> <out>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Collections;

public class Jetify {
  public static void main(String[] args) {
    Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    p.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
  }
}
