package com.rallarex.peltavik.host;

import android.provider.Settings;

import com.rallarex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (tools/start.sh): launches the app as Android would, from the manifest's
 * Application and launcher activity, with the server replacement (stubs/, StubServer) running on this
 * machine unless -Dpeltavik.server already points elsewhere, and takes typed commands from a file
 * (-Dcommands=FILE) or standard input (the server prints SMS codes as it sends them):
 *   tap ID|TEXT [N], type ID TEXT, back, wait MS, screen, shot FILE.png, start (launch again, as from the
 *   launcher, keeping the app's data), quit; allow / deny (the permission asked), pick FILE (a picture
 *   for the gallery asked), pick NAME NUMBER (a contact for the contact picker asked); a finger:
 *   touch ID [N] X Y, hold ID [N] MS [DX DY], drag ID [N] DX DY (dp; a drag is a flick); home, return; wechat CODE|cancel;
 *   push EXTRAS, push open EXTRAS; link URI
 * Not a test (surefire's default patterns leave it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (System.getProperty("peltavik.server") == null) {
            StubServer server = new StubServer(null);
            server.start(0);
            System.setProperty("peltavik.server", server.baseUrl());
        }
        // a device has an ANDROID_ID, which the app sends as DEVICEID; Robolectric's has none
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        AppDriver driver = new AppDriver();
        driver.weChat.install();
        driver.launch();
        System.out.print(driver.screen());
        String file = System.getProperty("commands");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        String target = line.substring(4).trim();
                        Matcher nth = Pattern.compile("(\\S+)\\s+(\\d+)").matcher(target);
                        if (nth.matches() && driver.find(target) == null) {
                            driver.tap(nth.group(1), Integer.parseInt(nth.group(2)));
                        } else {
                            driver.tap(target);
                        }
                        break;
                    case "touch":
                        float[] at = numbers(line, 2);
                        driver.touch(words[1], (int) at[0], at[1], at[2]);
                        break;
                    case "hold":
                        float[] held = numbers(line, line.split("\\s+").length > 4 ? 3 : 1);
                        driver.drag(words[1], (int) held[0], held.length > 2 ? held[2] : 0, held.length > 2 ? held[3] : 0, (long) held[1]);
                        break;
                    case "drag":
                        float[] by = numbers(line, 2);
                        driver.drag(words[1], (int) by[0], by[1], by[2], 0);
                        break;
                    case "home":
                        driver.home();
                        break;
                    case "return":
                        driver.comeBack();
                        break;
                    case "wechat":
                        driver.answerWeChat(words[1]);
                        break;
                    case "push":
                        if (line.matches("push\\s+open\\s.*")) {
                            driver.openPush("", "", line.replaceFirst("push\\s+open\\s+", ""));
                        } else {
                            driver.push(line.substring(4).trim());
                        }
                        break;
                    case "link":
                        driver.openLink(words[1]);
                        break;
                    case "type":
                        driver.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        driver.back();
                        break;
                    case "wait":
                        driver.waitFor(Long.parseLong(words[1]));
                        break;
                    case "screen":
                        break;
                    case "allow":
                        driver.allow();
                        break;
                    case "deny":
                        driver.deny();
                        break;
                    case "pick":
                        driver.pick(line.substring(4).trim().split("\\s+", 2));
                        break;
                    case "start":
                        driver = new AppDriver();
                        driver.launch();
                        break;
                    case "shot":
                        driver.screenshot(words[1]);
                        System.out.println("saved " + words[1]);
                        continue;
                    case "quit":
                        return;
                    default:
                        System.out.println("commands: tap ID|TEXT [N], type ID TEXT, back, wait MS, screen, shot FILE.png, start, quit,"
                                + " allow, deny, pick FILE, pick NAME NUMBER,"
                                + " touch ID [N] X Y, hold ID [N] MS [DX DY], drag ID [N] DX DY, home, return, wechat CODE|cancel,"
                                + " push [open] EXTRAS, link URI");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(driver.screen());
        }
    }

    /**
     * The numbers after "COMMAND ID": an optional N (which of the views with that id, from 1) and
     * then count numbers. Returns N followed by them.
     */
    private static float[] numbers(String line, int count) {
        String[] words = line.split("\\s+");
        float[] out = new float[count + 1];
        out[0] = words.length - 2 > count ? Integer.parseInt(words[2]) : 1;
        for (int i = 0; i < count; i++) {
            out[i + 1] = Float.parseFloat(words[words.length - count + i]);
        }
        return out;
    }
}
