<#ftl output_format="HTML">
<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Login</title></head>
<body>
<#if error>
<p>The login failed.</p>
<#else>
<p>The login is complete. You can close this window.</p>
</#if>
</body>
</html>
