/*
 * Registers a Javadoc task over the main source set and a jar task, and configures that jar and
 * the assemble task through two closures built from the project.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.plugins.JavaPlugin;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.api.tasks.bundling.Jar;
import org.gradle.api.tasks.javadoc.Javadoc;

public final class ApiJavadocPlugin implements Plugin<Project> {
   public void apply(Project project) {
      // This must come first, because the source set container fetched on the next line exists
      // only once the Java plugin is applied.
      project.getPluginManager().apply(JavaPlugin.class);
      SourceSet main = project.getExtensions().getByType(SourceSetContainer.class).getByName(SourceSet.MAIN_SOURCE_SET_NAME);
      project.getTasks().register("apiJavadoc", Javadoc.class, task -> {
         task.setSource(main.getAllJava());
         task.setClasspath(main.getCompileClasspath());
      });
      project.getTasks().register("apiJavadocJar", Jar.class, task -> task.configure(new ApiJavadocClassifierClosure(project, project)));
      project.getTasks().named("assemble", task -> task.configure(new ApiJavadocJarDependencyClosure(project, project)));
   }
}
