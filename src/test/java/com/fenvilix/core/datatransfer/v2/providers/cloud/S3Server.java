package com.fenvilix.core.datatransfer.v2.providers.cloud;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

/**
 * The S3-compatible server cloud backups go to on this machine: s3rver (tools/s3rver) on
 * 127.0.0.1:4568 with the bucket dtx-demo-backup, where the back-end stand-in's storage settings
 * point. One already listening there (.ci/run starts one) is used; otherwise this starts it for the
 * rest of the test run, installing it first when needed.
 */
public final class S3Server
{
   public static final int PORT = 4568;

   private S3Server()
   {
   }

   /**
    * Runs a test with the S3 client's HTTP library (httpclient 4.5) from the class path: the
    * Android jar's legacy org.apache.http, which Robolectric would load first, lacks members the
    * client needs.
    */
   public static final class Runner extends RobolectricTestRunner
   {
      public Runner(Class<?> testClass) throws InitializationError
      {
         super(testClass);
      }

      @Override
      protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
      {
         // The class named as well sets this sandbox apart: Robolectric's cache of sandboxes
         // compares the classes not to acquire, not the packages.
         return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
               .doNotAcquirePackage("org.apache.http")
               .doNotAcquireClass("org.apache.http.conn.ssl.AllowAllHostnameVerifier").build();
      }
   }

   public static synchronized void ensure() throws Exception
   {
      if (listening()) {
         return;
      }
      final File tools = new File("tools/s3rver");
      if (!new File(tools, "node_modules/s3rver").isDirectory()
            && new ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(tools).redirectErrorStream(true).redirectOutput(new File("target/npm.log")).start().waitFor() != 0) {
         throw new AssertionError("npm could not install s3rver");
      }
      final File data = Files.createTempDirectory("s3rver").toFile();
      final Process server = new ProcessBuilder("node", "node_modules/s3rver/bin/s3rver.js", "-d", data.getPath(),
            "-a", "127.0.0.1", "-p", String.valueOf(PORT), "--silent", "--configure-bucket", "dtx-demo-backup")
            .directory(tools).redirectErrorStream(true).redirectOutput(new File("target/s3rver.log")).start();
      Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
      for (int i = 0; i < 200 && !listening(); i++) {
         Thread.sleep(50);
      }
      if (!listening()) {
         throw new AssertionError("s3rver did not start, see target/s3rver.log");
      }
   }

   private static boolean listening()
   {
      try (Socket socket = new Socket()) {
         socket.connect(new InetSocketAddress("127.0.0.1", PORT), 500);
         return true;
      }
      catch (Exception e) {
         return false;
      }
   }
}
