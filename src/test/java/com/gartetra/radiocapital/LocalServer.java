package com.gartetra.radiocapital;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Starts the local back-end stand-in (stubs/server/server.py) once per JVM on port 18080, the port
 * config.json names, with a copy of stubs/server/data in a temp folder, and stops it at JVM exit.
 * Call {@link #start()} before a test reaches the network (e.g. in a @BeforeClass).
 * If another JVM holds the port, it waits for it to be free (up to 3 minutes), then uses the server
 * that answers there.
 */
public final class LocalServer {

    public static final int PORT = 18080;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";
    /** System property shared by every class loader of the JVM (Robolectric sandboxes included). */
    private static final String STARTED = "localserver.data";

    private LocalServer() {
    }

    /** Starts the server if this JVM has not yet; returns the data folder it serves. */
    public static synchronized File start() {
        String started = System.getProperty(STARTED);
        if (started != null) {
            return new File(started);
        }
        try {
            File root = projectRoot();
            Path data = Files.createTempDirectory("radio-data");
            copy(new File(root, "stubs/server/data").toPath(), data);
            long deadline = System.currentTimeMillis() + 180_000;
            while (true) {
                Process process = new ProcessBuilder("python3", new File(root, "stubs/server/server.py").getPath(),
                        "--port", String.valueOf(PORT), "--data", data.toString())
                        .redirectError(ProcessBuilder.Redirect.INHERIT)
                        .start();
                // server.py prints one line once it holds the port; it exits at once when the port is taken
                String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
                if (line != null) {
                    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                        process.destroy();
                        delete(data);
                    }));
                    break;
                }
                if (System.currentTimeMillis() > deadline && answers()) {
                    break;
                }
                Thread.sleep(1000);
            }
            while (!answers()) {
                Thread.sleep(100);
            }
            System.setProperty(STARTED, data.toString());
            return data.toFile();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("local server did not start", e);
        }
    }

    private static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static File projectRoot() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/server.py").isFile()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new IllegalStateException("stubs/server/server.py not found above " + System.getProperty("user.dir"));
        }
        return dir;
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(Path dir) {
        try (Stream<Path> paths = Files.walk(dir)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException ignored) {
        }
    }
}
