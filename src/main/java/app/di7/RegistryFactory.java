/*
 * Supplies ComponentRegistry objects: create returns one shared factory, while get and
 * createRegistry build a new registry on every call, so two callers share no stores.
 */
package app.di7;

public final class RegistryFactory implements javax.inject.Provider {
   public static RegistryFactory create() {
      return InstanceHolder.getInstance();
   }

   public static ComponentRegistry createRegistry() {
      return new ComponentRegistry();
   }

   @Override
   public ComponentRegistry get() {
      return createRegistry();
   }

   // Lazily initialised singleton holder.
   private static final class InstanceHolder {
      private static final RegistryFactory INSTANCE = new RegistryFactory();

      static RegistryFactory getInstance() {
         return INSTANCE;
      }
   }
}
