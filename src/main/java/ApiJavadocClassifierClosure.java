import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class ApiJavadocClassifierClosure extends Closure implements GeneratedClosure, ScriptOrigin   {
   private static final String ORIGINAL_CLASS_NAME = "_BuildScript_$_run_closure8";
   private static final String CONTENT_HASH = "647a9d9aff4ca858fe0845b785a7aaea";
   private static ClassInfo $staticClassInfo;
   public static transient boolean __$stMC;
   private static SoftReference $callSiteArray;

   public String getOriginalClassName() {
      return ORIGINAL_CLASS_NAME;
   }

   public String getContentHash() {
      return CONTENT_HASH;
   }

   public ApiJavadocClassifierClosure(Object _outerInstance, Object _thisObject) {
      super(_outerInstance, _thisObject);
      $getCallSiteArray();
   }

   public Object doCall(Object it) throws Throwable {
      CallSite[] sites = $getCallSiteArray();
      ScriptBytecodeAdapter.setGroovyObjectProperty("apiJavadoc", ApiJavadocClassifierClosure.class, this, "archiveClassifier");
      return sites[0].callCurrent(this, sites[1].callGroovyObjectGetProperty(this));
   }

   @Generated
   public Object doCall() throws Throwable {
      $getCallSiteArray();
      return this.doCall(null);
   }

   protected MetaClass $getStaticMetaClass() {
      if (this.getClass() != ApiJavadocClassifierClosure.class) {
         return ScriptBytecodeAdapter.initMetaClass(this);
      }
      ClassInfo info = $staticClassInfo;
      if (info == null) {
         $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
      }
      return info.getMetaClass();
   }

   private static void $createCallSiteArray_1(String[] names) {
      names[0] = "from";
      names[1] = "apiJavadoc";
   }

   private static CallSiteArray $createCallSiteArray() {
      String[] names = new String[2];
      $createCallSiteArray_1(names);
      return new CallSiteArray(ApiJavadocClassifierClosure.class, names);
   }

   // Call sites are cached softly and rebuilt once the reference has been cleared.
   private static CallSite[] $getCallSiteArray() {
      CallSiteArray array;
      if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
         array = $instrumentedCallSiteArray();
         $callSiteArray = new SoftReference<>(array);
      }
      return array.array;
   }

   private static CallSiteArray $instrumentedCallSiteArray() {
      CallSiteArray array = $createCallSiteArray();
      Instrumented.groovyCallSites(array);
      return array;
   }
}
