package com.tallarix.tabridhatif.tabrid;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Installs packages into Robolectric's package manager and runs a real process for each, named as
 * the package, with its /data/data folder, so android-processes finds it in /proc.
 */
public final class RunningApps {
    private final List<Process> processes = new ArrayList<>();
    private final List<File> folders = new ArrayList<>();

    public static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        packageManager.setApplicationIcon(packageName, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    public void start(String packageName, String label) throws IOException, InterruptedException {
        install(packageName, label);
        File folder = new File("/data/data", packageName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        folders.add(folder);
        // cat waits on the stdin that this Process holds open; exec -a makes its command line the name.
        processes.add(new ProcessBuilder("bash", "-c", "exec -a " + packageName + " cat").start());
        for (int i = 0; i < 100 && !isRunning(packageName); i++) {
            Thread.sleep(50);
        }
        if (!isRunning(packageName)) {
            throw new IllegalStateException(packageName + " is not seen as running");
        }
    }

    private static boolean isRunning(String packageName) {
        for (AndroidAppProcess process : AndroidProcesses.getRunningAppProcesses()) {
            if (process.name.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public void stopAll() {
        for (Process process : processes) {
            process.destroy();
        }
        for (File folder : folders) {
            folder.delete();
        }
    }
}
