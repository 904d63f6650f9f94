package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import java.io.BufferedReader;
import java.io.FileReader;

/** Device memory figures, in kB like the process PSS values they are compared with. */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    /** MemTotal of /proc/meminfo in kB (0 when it can't be read). */
    public static long getTotalMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("\\D+", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
