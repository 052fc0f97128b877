/*
 * Each test builds a throwaway project in a JUnit temp directory and applies the plugin. The tests
 * then check that the built jar holds generated Javadoc and that assemble depends on
 * apiJavadocJar. The last test checks that the classifier survives a reset of the closure's cached
 * field.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.jar.JarFile;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.tasks.bundling.Jar;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

final class ApiJavadocPluginTest {
   @TempDir
   File dir;

   /**
    * Each call builds a fresh project, and the name demo fixes the archive name checked below.
    */
   private Project project() {
      Project project = ProjectBuilder.builder().withProjectDir(dir).withName("demo").build();
      project.getPluginManager().apply(ApiJavadocPlugin.class);
      return project;
   }

   @Test
   void apiJavadocJarHoldsTheJavadocOfTheSources() throws Exception {
      File source = new File(dir, "src/main/java/Hello.java");
      source.getParentFile().mkdirs();
      Files.writeString(source.toPath(), "/** Says hello. */\npublic class Hello {}\n");
      // This is not a dry run, so apiJavadoc runs first and leaves its output for the jar.
      ApiJavadocExample.run(project().getTasks().getByName("apiJavadocJar"), new HashSet<>(), false);
      // The expected name is the project name, a dash, the classifier and .jar, giving
      // demo-apiJavadoc.jar.
      try (JarFile jar = new JarFile(new File(dir, "build/libs/demo-apiJavadoc.jar"))) {
         assertNotNull(jar.getEntry("Hello.html"));
      }
   }

   @Test
   void assembleDependsOnApiJavadocJar() {
      Task assemble = project().getTasks().getByName("assemble");
      assertTrue(assemble.getTaskDependencies().getDependencies(assemble).stream().anyMatch(task -> task.getName().equals("apiJavadocJar")));
   }

   @Test
   void classifierIsSetAfterTheCallSitesWereCleared() throws Exception {
      Field callSites = ApiJavadocClassifierClosure.class.getDeclaredField("$callSiteArray");
      callSites.setAccessible(true);
      // The field is static, hence the null target. An empty SoftReference replaces its value
      // before getByName realises the task and runs the closure.
      callSites.set(null, new SoftReference<>(null));
      Jar jar = (Jar) project().getTasks().getByName("apiJavadocJar");
      assertEquals("apiJavadoc", jar.getArchiveClassifier().get());
   }
}
