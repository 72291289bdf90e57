/*
 * Resolves classes, constructors, fields and methods by reflection through the app's class loader,
 * and reads, writes or calls them while ignoring access checks. Class lookups and field lookups
 * are kept in shared static maps, so a repeated lookup skips both loading and searching. Argument
 * matching goes through isAssignable, which lets a boxed runtime class stand for its primitive
 * parameter. Failures are rethrown unchanged through sneakyThrow, except in findClass, which logs
 * and returns null.
 */
package app.hook.util;

import app.core.ui.AppContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ReflectUtil {
	public static ClassLoader classLoader = null;
	/**
	 * Keyed by the exact name passed in; primitive names are never stored here.
	 */
	public static HashMap<String, Class> classCache = new HashMap<>();
	/**
	 * Keyed as class name, dot, field name, colon, then the requested type's name or nothing when
	 * no type was given.
	 */
	public static HashMap<String, Field> fieldCache = new HashMap<>();
	/**
	 * Decides whether a value of class child can be passed where parent is declared. For example,
	 * parent int.class with child Integer.class maps child to int.class and returns true, while
	 * parent Object.class with child String.class passes only the final isAssignableFrom check.
	 */
	public static boolean isAssignable(Class<?> parent,Class<?> child){
		// 检查相等性
		if (parent.equals(child))
			return true;

		// 检查包装类与基本类型的匹配
		Class<?> childPrimitive = null;
		try {
			if (child.equals(Boolean.class)) {
				childPrimitive = Boolean.TYPE;
			} else if (child.equals(Integer.class)) {
				childPrimitive = Integer.TYPE;
			} else if (child.equals(Long.class)) {
				childPrimitive = Long.TYPE;
			} else if (child.equals(Byte.class)) {
				childPrimitive = Byte.TYPE;
			} else if (child.equals(Short.class)) {
				childPrimitive = Short.TYPE;
			} else if (child.equals(Float.class)) {
				childPrimitive = Float.TYPE;
			} else if (child.equals(Double.class)) {
				childPrimitive = Double.TYPE;
			} else if (child.equals(Character.class)) {
				childPrimitive = Character.TYPE;
			}
		} catch (Exception ignore) {}

		// For a child that is not a wrapper, childPrimitive stays null and this test is false.
		if (parent.equals(childPrimitive))
			return true;

		// 检查继承关系
		if (parent.isAssignableFrom(child))
			return true;

		return false;
	}
	// The app's loader is kept from the first uncached lookup that finds it set. Until the start
	// sets it, this module's own loader serves and is not kept.
	private static ClassLoader loader(){
		if(classLoader==null){
			classLoader= AppContext.classLoader;
		}
		return classLoader!=null?classLoader:ReflectUtil.class.getClassLoader();
	}
	/**
	 * Primitive names must be answered by the switch because loadClass cannot load them; "int"
	 * gives int.class uncached, while "java.lang.String" is loaded and then cached.
	 */
	public static Class findClass(String name){
		try{
			if(classCache.containsKey(name))
				return classCache.get(name);
			// Calling loader() here, even for a primitive name, still lets it keep
			// AppContext.classLoader once that is set.
			ClassLoader loader=loader();
			Class ret;
			switch (name){
				case "boolean":
					return boolean.class;
				case "int":
					return int.class;
				case "long":
					return long.class;
				case "float":
					return float.class;
				case "double":
					return double.class;
				case "void":
					return void.class;
				case "byte":
					return byte.class;
				case "short":
					return short.class;
				case "char":
					return char.class;
				default :
					ret=loader.loadClass(name);
					classCache.put(name,ret);
					return ret;
			}
		}catch(Throwable e){
			ErrorLogger.log("ClassLoader没找到类", "Can't find class " + name + "\n" + e);
		}
		return null;
	}
	public static <T> T newInstance(Class<?> className,Object... params){
		return (T) newInstanceWithTypes(className, typesOf(params), params);
	}
	/**
	 * Uses runtime classes, so each primitive argument appears as its wrapper, and a null argument
	 * throws NullPointerException here.
	 */
	private static Class[] typesOf(Object[] params){
		Class[] types=new Class[params.length];
		for(int i=0;i<params.length;i++){
			types[i]=(params[i]).getClass();
		}
		return types;
	}
	// True when the declared parameter types take arguments of these types, as isAssignable says.
	private static boolean fits(Class[] declared, Class<?>[] types){
		if(declared.length!=types.length)
			return false;
		for(int i=0;i<types.length;i++){
			if (!isAssignable(declared[i], types[i]))
				return false;
		}
		return true;
	}
	public static <T> T newInstanceWithTypes(Class<?> className, Class<?>[] types, Object... params){
		try{
			// The first declared constructor that fits wins.
			for(Constructor constructor :className.getDeclaredConstructors()){
				Class[] ctypes= constructor.getParameterTypes();
				if(fits(ctypes, types)){
					constructor.setAccessible(true);
					return (T) constructor.newInstance(params);
				}
			}
			throw new RuntimeException("No Instance for "+className);
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	/**
	 * Needs the exact parameter types, since getDeclaredConstructor does no wrapper or subclass
	 * matching.
	 */
	public static <T> T newDeclaredInstance(Class cls, Class[] paramTypes, Object ... params){
		try{
			final Constructor c = cls.getDeclaredConstructor(paramTypes);
			c.setAccessible(true);
			return (T)c.newInstance(params);
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	/**
	 * Same lookup as findClass, but a missing class propagates instead of yielding null.
	 */
	public static Class findClassByName(String name){
		try{
			if(classCache.containsKey(name))
				return classCache.get(name);
			ClassLoader loader=loader();
			switch (name){
				case "boolean":
					return boolean.class;
				case "int":
					return int.class;
				case "long":
					return long.class;
				case "float":
					return float.class;
				case "double":
					return double.class;
				case "void":
					return void.class;
				case "byte":
					return byte.class;
				case "short":
					return short.class;
				case "char":
					return char.class;
				default :
					Class ret=loader.loadClass(name);
					classCache.put(name,ret);
					return ret;
			}
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	/**
	 * Reads the field of that name whose type fits type, declared by cls or a superclass.
	 * obj is null for a static field.
	 */
	public static <T> T readField(Object obj, Class<?> cls, String name, Class<T> type){
		try{
			return (T) findField(cls, name, type).get(obj);
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	public static <T> T readFieldByName(Object obj, String name, Class<T> type){
		return readField(obj, obj.getClass(), name, type);
	}
	public static void setFieldValue(Object obj, Class<?> cls, String name, Object value){
		try{
			findField(cls, name, null).set(obj, value);
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	// type null takes the field of that name whatever its type
	private static Field findField(Class<?> cls, String name, Class<?> type) throws NoSuchFieldException{
		// For example, field count of a.B with type int gives the key a.B.count:int, and with no
		// type it gives a.B.count: instead.
		String key=cls.getName()+"."+name+":"+(type==null?"":type.getName());
		if(fieldCache.containsKey(key))
			return fieldCache.get(key);
		// Starts at cls and walks upward, so a field in a subclass hides one of the same name in a
		// superclass.
		for(Class<?> c=cls;c!=null;c=c.getSuperclass()){
			for(Field f:c.getDeclaredFields()){
				// The field's declared type must fit the requested type, so a requested Object
				// matches any reference field.
				if(f.getName().equals(name)&&(type==null||isAssignable(type, f.getType()))){
					f.setAccessible(true);
					fieldCache.put(key,f);
					return f;
				}
			}
		}
		throw new NoSuchFieldException(cls.getName()+"."+name);
	}
	/**
	 * Calls the method of that name, declared by cls or a superclass, whose parameters fit the
	 * arguments' runtime classes as in newInstance. obj is null for a static method.
	 */
	public static Object invokeMethod(Object obj, Class<?> cls, String name, Object... params){
		try{
			Class[] types=typesOf(params);
			// Subclass methods are examined before superclass ones, so an override is found first.
			for(Class<?> c=cls;c!=null;c=c.getSuperclass()){
				for(Method m:c.getDeclaredMethods()){
					if(m.getName().equals(name)&&fits(m.getParameterTypes(), types)){
						m.setAccessible(true);
						// An exception thrown by the called method arrives as
						// InvocationTargetException and is rethrown as is.
						return m.invoke(obj, params);
					}
				}
			}
			throw new NoSuchMethodException(cls.getName()+"."+name);
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	// 原样重新抛出异常（包括受检异常），不做包装
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The declared return type is never produced; it lets callers write throw sneakyThrow(e),
		// which satisfies the compiler's return checks.
		throw (T) thrown;
	}
}
