/*
 * Kotlin function reference bound to a CreateRecordFragment, which it reads as its receiver. It
 * builds an API URL string from the fragment's presenter, choosing the shape by the first
 * argument. The second argument is used only in mode 2, and any mode other than 1 or 2 returns an
 * empty string.
 */
package app.forms;

import app.format.StringConcat;

import app.listeners.ActivityLauncher;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import utils.ApiUrlBuilder;
import text.StringUtils2;

// Builds the form URL: mode 1 is the edit page, mode 2 the formatted record
public final class UrlBuildFunction extends FunctionReferenceImpl implements Function3 {
	
	public UrlBuildFunction(int arity, Object receiver, Class owner, String name, String valueSignature, int flags) {
		super(arity, receiver, owner, name, valueSignature, flags);
	} 
	
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The second and third arguments must be non-null Strings, or the checks below throw
        // before any URL is built.
        int i = ((Number) p1).intValue();    
        String s = (String) p2;
        String str = (String) p3; 
        Intrinsics.checkNotNullParameter(s, "p1");
        Intrinsics.checkNotNullParameter(str, "p2");
        CreateRecordFragment fragment = (CreateRecordFragment) this.receiver;
        CustomModuleFormPresenter customModuleFormPresenter =  fragment.presenter;
        if (customModuleFormPresenter != null) {
            String url = "";
            if (i != 1) {
                if (i == 2) {
                    url = ApiUrlBuilder.buildApiUrlWithDefaults(customModuleFormPresenter.entity, s, "&formatneeded=true", null, 24);
                }
            } else {
                String entity;
                String suffix;
                // A new record gets "/editpage/forclone" and an existing one gets "/editpage". For
                // example, entity "bills" becomes "bills/editpage" when isNewRecord is false.
                if (customModuleFormPresenter.isNewRecord) {
                    entity = customModuleFormPresenter.entity;
                    suffix = "/editpage/forclone";
                } else {
                    entity = customModuleFormPresenter.entity;
                    suffix = "/editpage";
                }
                String outer = StringConcat.concat(entity, suffix);
                String str2 = customModuleFormPresenter.recordId;
                // The record_id query part is added only for a non-null, non-blank id. Otherwise
                // url stays "" and the page path is built without it.
                if (str2 != null && !StringUtils2.isBlank(str2)) {
                    url = ActivityLauncher.buildQueryParam("&record_id=", customModuleFormPresenter.recordId);
                }
                // url is reused here: the query fragment built above becomes an argument to the
                // final URL.
                url = ApiUrlBuilder.buildApiUrlWithDefaults(outer, null, url, null, 26);
            }
            return url;
        } else {	
            // The presenter was never set, so this throws an uninitialized-property error naming
            // mPresenter. The helper always throws, so the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    } 
}
