package register.type;

import fj.d_2;

public final class ProviderFactory implements d_2 {

	/**
	 * The nested holder delays creating the shared instance until it is first used.
	 */
	public static final class Holder {
		public static final ProviderFactory instance = new ProviderFactory();
	}

	@Override
	public Object get() {
		// Builds a new mapper on every call; nothing is cached.
		return new DataRegisterTypeMapper();
	}
}
