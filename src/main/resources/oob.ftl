<#ftl output_format="HTML">
<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Login code</title></head>
<body>
<#if error??>
<p>Login failed: ${error}</p>
<#else>
<p>Copy this code into the application:</p>
<p><input id="code" readonly size="40" value="${code!}"></p>
</#if>
</body>
</html>
