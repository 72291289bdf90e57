package app.bridge.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import app.core.ui.XorDecoder;
import app.filepicker.LinkClickListener;
import app.group.ui.ItemListActivity;
import app.hook.util.HookUtils;
import app.hook.util.ReflectUtil;
import app.util.text.PathBuilder;

import de.robv.android.xposed.XC_MethodHook;

import java.util.ArrayList;
import java.util.List;

public class MessageMenuHook extends XC_MethodHook {
@Override
public void beforeHookedMethod(final MethodHookParam param) throws Throwable {
		super.beforeHookedMethod(param);
		final int actionId = (int) param.args[0];
		final Context context = (Context) param.args[1];
		final Object messageObject = param.args[2];
		// 1999: collect a string value from each matching entry of the message's list field,
		// then act on a single one directly or let the user pick one in a dialog
		if (actionId == 1999) {
			try {
				final ArrayList<String> links = new ArrayList<>();
				for (Object object : (ArrayList) ReflectUtil.readField(messageObject, messageObject.getClass(),
						XorDecoder.decode(new byte[] {}, new byte[] {
										30,
										-128
								}
						), List.class
				)) {
					if (object.getClass().getName().contains(XorDecoder.decode(new byte[] {}, new byte[] {}))) {
						links.add(
								(String) ReflectUtil.readField(
										object, object.getClass(), XorDecoder.decode(new byte[] {}, new byte[] {
												37,
												96
										}), String.class
								)
						);
					}
				}
				if (links.size() == 0) {
					HookUtils.showToast(
							XorDecoder.decode(new byte[] {}, new byte[] {
												109,
												-84
										}
							));
				} else if (links.size() == 1) {
					HookUtils.openUrl(links.get(0));
				} else {
					Activity activity = HookUtils.currentActivity();
					LinearLayout linearLayout = new LinearLayout(activity);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					for (String str : links) {
						linearLayout.addView(
								Helpers.createLinkView(
										activity, str, new LinkClickListener(str)
								)
						);
					}
					new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setTitle(
							XorDecoder.decode(new byte[] {}, new byte[] {
												}
									)
					).setView(linearLayout).show();
				}
			} catch (Exception e) {
				StringBuilder stringBuilder0 = new StringBuilder();
				PathBuilder.appendException(new byte[] {}, new byte[] {
										86,
										104
								}, stringBuilder0, e
				);
			}
		}
		// 2488: concatenate the text of the message's parts and hand the result to the dialog
		if (actionId == 2488) {
			String str = "";
			for (Object oc : (List) ReflectUtil.readFieldByName(
					messageObject, XorDecoder.decode(new byte[] {}, new byte[] {
												79,
												24
										}
							), List.class
			)) {
				if (oc.getClass().getName().contains(XorDecoder.decode(new byte[] {}, new byte[] {})) || oc.getClass().getName().contains(XorDecoder.decode(new byte[] {}, new byte[] {}))) {
					str = PathBuilder.newBuilder(str).append(
									ReflectUtil.readField(
											oc, oc.getClass(), XorDecoder.decode(new byte[] {}, new byte[] {
															121,
															-18
													}
											), String.class
									)
							)
							.toString();
				} else if (oc.getClass().getName().contains(XorDecoder.decode(new byte[] {}, new byte[] {}))) {
					String str2 = (String) ReflectUtil.readField(oc, oc.getClass(), XorDecoder.decode(new byte[] {}, new byte[] {
												-38,
												-22
										}), String.class
					);
					String str3 = (String) ReflectUtil.readField(oc, oc.getClass(), XorDecoder.decode(new byte[] {}, new byte[] {
												101,
												104
										}), String.class
					);
					if (TextUtils.isEmpty(str3)) {
						StringBuilder str4 = new StringBuilder();
						PathBuilder.appendValue(new byte[] {}, new byte[] {
										121,
										114
								}, str4, str2
						);
						str3 = PathBuilder.build(new byte[] {}, new byte[] {
												86,
												95
										}, str4
						);
					}
					StringBuilder builder = PathBuilder.newBuilder(str);
					PathBuilder.appendValue(new byte[] {}, new byte[] {
										101,
										-42
								}, builder, str3
					);
					builder.append(XorDecoder.decode(new byte[] {-3}, new byte[] {
										-96,
										126
								}
						)
					);
					str = builder.toString();
				}
			}
			new ItemListActivity().show(str);
		}
	}
}
