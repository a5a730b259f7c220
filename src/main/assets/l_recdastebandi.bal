{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 4, "top": 4, "width": "94%", "height": 150, "color": "#FFFFFFFF"},
  {"name": "img_kala", "type": "ImageView", "parent": "pnl_bk", "left": "10%", "top": 8, "width": "80%", "height": 100},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 0, "top": 110, "width": "100%", "height": 36, "textSize": 13, "textColor": "#FF212121", "gravity": "center", "event": "pnl_bk"}
]}
