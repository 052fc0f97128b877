// Stands in for Gradle, which can't be had here: builds the project with Gradle's ProjectBuilder,
// applies ApiJavadocPlugin and runs the named tasks after the tasks they depend on.
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testfixtures.ProjectBuilder;

public final class ApiJavadocExample {
   public static void main(String[] args) {
      try {
         // A missing first argument throws here and, like any other failure, prints its message
         // and exits with status 1.
         File dir = new File(args[0]).getAbsoluteFile();
         Project project = ProjectBuilder.builder().withProjectDir(dir).withName(dir.getName()).build();
         project.getPluginManager().apply(ApiJavadocPlugin.class);
         // The flag may appear anywhere after the directory, and it is skipped when the task names
         // are read below.
         boolean dryRun = Arrays.asList(args).contains("-m");
         // Every named task shares this set, so a dependency common to several of them runs only
         // once.
         Set<Task> done = new HashSet<>();
         for (String name : Arrays.asList(args).subList(1, args.length)) {
            if (!name.equals("-m")) {
               run(project.getTasks().getByName(name), done, dryRun);
            }
         }
      } catch (Exception e) {
         System.out.println(e.getMessage());
         System.exit(1);
      }
      System.exit(0);
   }

   static void run(Task task, Set<Task> done, boolean dryRun) {
      // The task is marked before its dependencies are visited, which also stops a dependency
      // cycle from recursing without end.
      if (!done.add(task)) {
         return;
      }
      // Dependencies run depth first, so each one finishes before the task that needs it.
      for (Task dependency : task.getTaskDependencies().getDependencies(task)) {
         run(dependency, done, dryRun);
      }
      if (dryRun) {
         System.out.println(task.getPath() + " SKIPPED");
         return;
      }
      // Parent directories of the declared outputs are created up front so the actions can write
      // into them.
      for (File output : task.getOutputs().getFiles()) {
         output.getParentFile().mkdirs();
      }
      for (Action<? super Task> action : task.getActions()) {
         action.execute(task);
      }
      System.out.println(task.getPath() + " " + task.getOutputs().getFiles().getFiles());
   }
}
